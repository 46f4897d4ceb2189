/*
 * Shows a short toast built from the custom_toast layout, with the message placed in its txtMsg
 * text view.
 */
package app.getright.blendmephotoeditor.app.mylib.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.getright.blendmephotoeditor.R;

public class ToastUtils {

	public static void show(Context ctx, String message)
	{
		
		LayoutInflater inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no parent, so any layout params on its root are not applied.
		View layout = inflater.inflate(R.layout.custom_toast, null);
		Toast toast=new Toast(ctx);
		TextView msg = (TextView)layout.findViewById(R.id.txtMsg);
		msg.setText(message);
		toast.setView(layout);
		// The toast is centred and then moved 350 pixels down from the centre by the y offset.
		toast.setGravity(Gravity.CENTER, 0, 350);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

	
}
