/*
 * Pairs a string key with an enabled flag, kept in package-private fields.
 */
package app.getright.blendmephotoeditor.getrightphotography.crazysnap.data;

public class Option
{
	String key;
	boolean enabled;
	
	public Option(String key, boolean enabled)
	{
		this.key = key;
		this.enabled = enabled;
	}
}
