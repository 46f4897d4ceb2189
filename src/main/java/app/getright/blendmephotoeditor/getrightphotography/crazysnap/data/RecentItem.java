/*
 * Carries one recent entry's timestamp, name, file path and checked flag, and flattens it into an
 * Android Parcel so it can travel inside an Intent or Bundle. writeToParcel writes the four
 * fields, and CREATOR rebuilds an item from them through the private Parcel constructor.
 */
package app.getright.blendmephotoeditor.getrightphotography.crazysnap.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RecentItem implements Parcelable
{
	public long timestamp;
	public String name;
	public String filePath;
	public boolean checked;
	
	public RecentItem(long timestamp, String name, String filePath, boolean checked)
	{
		this.timestamp = timestamp;
		this.name = name;
		this.filePath = filePath;
		this.checked = checked;
	}
	
	/**
	 * Reads in the order writeToParcel writes: a long, then name, filePath and checked. Changing one
	 * side alone shifts every field after it.
	 */
	private RecentItem(Parcel parcel)
	{
		timestamp = parcel.readLong();
		name = parcel.readString();
		filePath = parcel.readString();
		checked = parcel.readInt() != 0;
	}
	
	@Override
	public int describeContents()
	{
		// Zero, because none of the fields holds a file descriptor.
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeLong(timestamp);
		dest.writeString(name);
		dest.writeString(filePath);
		// The flag goes out as 1 or 0, and the reader treats any nonzero int as true.
		dest.writeInt(checked ? 1 : 0);
	}
	
	/**
	 * Android finds this field by its exact name and public static modifiers when unparceling, so
	 * neither may change.
	 */
	public static final Parcelable.Creator<RecentItem> CREATOR = new ItemCreator();
	
	/**
	 * createFromParcel and newArray only delegate to read and allocate.
	 */
	static class ItemCreator
	implements Parcelable.Creator<RecentItem>
	{
		public RecentItem read(Parcel source)
		{
			return new RecentItem(source);
		}
		
		public RecentItem[] allocate(int size)
		{
			return new RecentItem[size];
		}
		
		public RecentItem createFromParcel(Parcel source)
		{
			return read(source);
		}
		
		public RecentItem[] newArray(int size)
		{
			return allocate(size);
		}
	}
}
