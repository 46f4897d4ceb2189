/*
 * Holds three strings, a title, a path and a label, each stored as the constructor receives it and
 * read back through getters.
 */
package app.getright.blendmephotoeditor.getrightphotography.crazysnap.data;

public class LabeledItem
{
	String title, path, label;
	
	public LabeledItem(String title, String path, String label)
	{
		this.title = title;
		this.path = path;
		this.label = label;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public String getPath()
	{
		return path;
	}
	
	public String getLabel()
	{
		return label;
	}
}
