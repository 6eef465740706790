/*
 * Supplies list rows that pair a title with an optional image resource, reusing row views through
 * a holder stored in the view's tag.
 */
package com.welsarel.zhejiangjiuyu.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;

public class ChoiceImageAdapter extends BaseAdapter {
	private Context context = null;
	private String[] titles = null;
	private int[] images = null;

    public ChoiceImageAdapter(Context context, String[] titles, int[] images) {
		this.context = context;
		this.titles = titles;
		this.images = images;
	}

	@Override
	public int getCount() {
		// The row count comes from titles alone, and a null titles array yields zero rows.
		return titles == null ? 0 : titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// The row is inflated with a null parent, so the layout root's own layout params are
			// not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_choice_sex, null);
			holder.icon = convertView.findViewById(R.id.iv_choice_img_item_img);
			holder.title = convertView.findViewById(R.id.tv_choice_img_item_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// images may be null or shorter than titles, and those rows set no image.
		if (images != null && images.length > position){
			holder.icon.setImageResource(images[position]);
		}
		holder.title.setText(titles[position]);
		return convertView;
	}

	class ViewHolder {
		public ImageView icon;
		public TextView title;
	}
}
