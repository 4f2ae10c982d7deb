/*
 * Grid adapter that shows the logos of the active level, whose array a subclass supplies through
 * getActiveLevelBrands. Each cell gets a background chosen by level and completion, and its logo
 * bitmap is decoded again on every getView call.
 */
package logo.quiz.commons;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public abstract class ImageAdapterCommons extends BaseAdapter {
    protected Context mContext;
    private LayoutInflater mInflater;
    private BitmapFactory.Options bmpFactory;
    
    public ImageAdapterCommons(Context c) {
        mContext = c;
        mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        bmpFactory = new BitmapFactory.Options();
        // A sample size of 2 decodes logos at half width and half height, a quarter of the pixels,
        // to save memory in the grid.
        bmpFactory.inSampleSize = 2;
    }

    public int getCount() {
        return getActiveLevelBrands().length;
    }

    public BrandTO getItem(int position) {
        BrandTO item = null;
        BrandTO[] activeLevelBrands = getActiveLevelBrands();
        try {
            // A position equal to the array length returns the last brand, and any other
            // out-of-range position returns null.
            if (activeLevelBrands.length == position) {
                item = activeLevelBrands[position - 1];
            } else {
                item = activeLevelBrands[position];
            }
        } catch (Exception e) {
        }
        return item;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
    	
        ViewHolder holder;
        // Recycled cells reuse the ImageView found earlier through the view tag, so findViewById
        // runs only when a new cell is inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.logos_list_item, parent, false);

            holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.list_item);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
		BrandTO brandTO = getActiveLevelBrands()[position];
		
		// Solved brands get the complete background for their level; only levels 1 to 4 set a
		// background at all.
		if (brandTO.isComplete()) {
			if(brandTO.getLevel() == 1){
				holder.imageView.setBackgroundResource(R.drawable.bg_complete_1);
			}else if(brandTO.getLevel() == 2){
				holder.imageView.setBackgroundResource(R.drawable.bg_complete_2);
			}else if(brandTO.getLevel() == 3){
				holder.imageView.setBackgroundResource(R.drawable.bg_complete_3);
			}else if(brandTO.getLevel() == 4){
				holder.imageView.setBackgroundResource(R.drawable.bg_complete_4);
			}
		} else {
			if(brandTO.getLevel() == 1){
				holder.imageView.setBackgroundResource(R.drawable.bg_1);
			}else if(brandTO.getLevel() == 2){
				holder.imageView.setBackgroundResource(R.drawable.bg_2);
			}else if(brandTO.getLevel() == 3){
				holder.imageView.setBackgroundResource(R.drawable.bg_3);
			}else if(brandTO.getLevel() == 4){
				holder.imageView.setBackgroundResource(R.drawable.bg_4);
			}
		}
		
		holder.imageView.setImageBitmap(BitmapFactory.decodeResource(mContext
				.getResources(), brandTO.getDrawable(), bmpFactory));
		
        return convertView;
    }

    protected abstract BrandTO[] getActiveLevelBrands();

    static class ViewHolder {
        ImageView imageView;
    }
}
