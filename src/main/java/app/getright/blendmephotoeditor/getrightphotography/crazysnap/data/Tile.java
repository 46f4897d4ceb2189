/*
 * Holds a tile's name, label and integer width and height, all set by the constructor and exposed
 * through getters only; the fields are package-private.
 */
package app.getright.blendmephotoeditor.getrightphotography.crazysnap.data;

public class Tile
{
	String name, label;
	int width, height;
	
	public Tile(String name, String label, final int width, final int height)
	{
		this.name = name;
		this.label = label;
		this.width = width;
		this.height = height;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getLabel()
	{
		return label;
	}
	
	public int getWidth()
	{
		return width;
	}
	
	public int getHeight()
	{
		return height;
	}
}
