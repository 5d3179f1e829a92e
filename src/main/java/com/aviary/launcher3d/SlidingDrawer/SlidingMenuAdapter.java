/*
 * Binds the rows of a MainViewListItemInterface to a list view. The count and the items come
 * straight from that interface, and each row shows the interface's icon and text for its position.
 * The adapter keeps no rows of its own, so the interface's init must run before the list can show
 * anything.
 */
package com.aviary.launcher3d.SlidingDrawer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aviary.launcher3d.R;

public class SlidingMenuAdapter extends BaseAdapter {
	 
	    Context context;
	    MainViewListItemInterface rowItem;
	 
	    public SlidingMenuAdapter(Context context, MainViewListItemInterface rowItem) {
	        this.context = context;
	        this.rowItem = rowItem;
	    }
	 
	    @Override
	    public View getView(final int position, View convertView, ViewGroup parent) {
	        // A new row is inflated only when the list has none to recycle; a recycled row keeps
	        // its views and just gets a new icon and new text below.
	        if (convertView == null) {
	            LayoutInflater mInflater = (LayoutInflater)
	                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            convertView = mInflater.inflate(R.layout.listview_item_mainlist, null);
	  
	        }   
	        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
	        TextView  txtTitle = (TextView) convertView.findViewById(R.id.title);
	        // Icon and text are looked up by position on every call, so a recycled row never keeps
	        // the previous row's content.
	        imgIcon.setImageResource(rowItem.getIcon(position));
	        txtTitle.setText(rowItem.getText(position));
	        
	        return convertView;
	    }

	    private void openGmail(){
			if (context != null) {

				LayoutInflater myInflater = LayoutInflater.from(context);
				
				View view = myInflater.inflate(R.layout.layout_custom_toast_1, null);

				TextView text = (TextView)(view.findViewById(R.id.text_level));
				
				text.setText(context.getResources().getString(R.string.no_imale_client));
				
				Toast mytoast = new Toast(context);
				mytoast.setView(view);
				mytoast.setDuration(Toast.LENGTH_LONG);
				mytoast.show();
			}
		}
	    private void openGooglePlay(){
			if (context != null) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				String sLink = "market://details?id="+context.getPackageName();
				intent.setData(Uri.parse(sLink));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(intent);
			}
		}
	    
	    
	    
		@Override
		public int getCount() {
			return rowItem.getSize();
		}
	 
		@Override
		public Object getItem(int position) {
			return rowItem.getItem(position);
		}
	 
		@Override
		public long getItemId(int position) {
			// indexOf compares with equals, which SlidingMenuItem does not override, so the id is
			// the first position holding this same object; with no object stored twice, position 2
			// gives id 2.
			return rowItem.arrayList.indexOf(getItem(position));
		}
	}
