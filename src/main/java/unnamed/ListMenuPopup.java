/*
 * Base for popups that show a menu as a list. A static helper sizes the popup from its widest item
 * view. The click handler finds the MenuBuilder behind the list's adapter, unwrapping a
 * HeaderViewListAdapter when one is present, and performs the clicked item's action with this
 * popup as presenter. The presenter callbacks are fixed no-ops, and subclasses supply anchoring,
 * gravity, offsets, menu and dismissal.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class ListMenuPopup implements MenuPresenter, MenuPopupHost, AdapterView.OnItemClickListener {
   public Rect anchorRect;
   // Widest item view, capped at maxAllowedWidth.
   public static int measureContentWidth(ListAdapter adapter, Context context, int maxAllowedWidth){
      // Each item reports its natural width.
      int specMeasure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
      int specMeasureB = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
      int count = adapter.getCount();
      int maxWidth = 0;
      View view = null;
      int prev = 0;
      FrameLayout frameLayout = null;
      for(int i = 0; i < count; ++i) {
         int type = adapter.getItemViewType(i);
         // A view is recycled only between items of the same view type. When the type changes, the
         // old view is dropped so the adapter builds a new one.
         if(type != prev) {
            prev = type;
            view = null;
         }
         // A single FrameLayout is created lazily as the parent for getView and is reused for
         // every item. An empty adapter never creates it and returns 0.
         if(frameLayout == null) {
            frameLayout = new FrameLayout(context);
         }
         view = adapter.getView(i, view, frameLayout);
         view.measure(specMeasure, specMeasureB);
         int measuredWidth = view.getMeasuredWidth();
         // Stops as soon as any item reaches the cap. For example, with a cap of 300 and widths
         // 120 then 310, the result is 300 and later items are never measured.
         if(measuredWidth >= maxAllowedWidth) {
            return maxAllowedWidth;
         }
         if(measuredWidth > maxWidth) {
            maxWidth = measuredWidth;
         }
      }
      return maxWidth;
   }
   @Override
   public final int getId(){
      // The popup reports id 0, ignores initForMenu, and returns false from both submenu
      // callbacks, so submenus are not handled here.
      return 0;
   }
   @Override
   public final void initForMenu(Context context, MenuBuilder menu){
   }
   @Override
   public final boolean onSubMenuChanged(SubMenuBuilder subMenu){
      return false;
   }
   @Override
   public final boolean onSubMenuSelected(SubMenuBuilder subMenu){
      return false;
   }
   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id){
      android.widget.Adapter adapter = (ListAdapter)parent.getAdapter();
      MenuAdapter menuAdapt = null;
      // The menu comes from the unwrapped MenuAdapter. The item, however, comes from the outer
      // adapter at the clicked position, which already counts any header rows.
      if(((android.widget.Adapter)adapter) instanceof HeaderViewListAdapter) {
         menuAdapt = (MenuAdapter)((HeaderViewListAdapter)((android.widget.Adapter)adapter)).getWrappedAdapter();
      } else {
         menuAdapt = (MenuAdapter)adapter;
      }
      MenuBuilder adapter2 = menuAdapt.menu;
      MenuItem menuItem = (MenuItem)((android.widget.Adapter)adapter).getItem(position);
      // CompactMenuPopup instances pass 4 as the action flag, and all other subclasses pass 0.
      int i = (this instanceof CompactMenuPopup)?4:0;
      adapter2.performItemAction(menuItem, ((MenuPresenter)this), i);
   }
   public abstract void setAnchorView(View anchor);
   public abstract void setForceShowIcon(boolean forceShow);
   public abstract void setGravity(int gravity);
   public abstract void setHorizontalOffset(int offset);
   public abstract void setMenu(MenuBuilder menu);
   public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);
   public abstract void setShowTitle(boolean showTitle);
   public abstract void setVerticalOffset(int offset);
}
