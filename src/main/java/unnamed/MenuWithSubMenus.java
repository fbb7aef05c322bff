/*
 * Menu that gives each item added through addSubMenu its own sub-menu, linking item and sub-menu
 * to each other and using the item's title as the sub-menu header.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

public final class MenuWithSubMenus extends MenuBase {
    @Override
    public final SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        MenuItem item = this.addInternal(groupId, itemId, order, title);
        SubMenuBase subMenu = new SubMenuBuilder(this.context, this, item, 1);
        item.submenu = subMenu;
        subMenu.setHeaderTitle(item.title);
        return subMenu;
    }

    public MenuWithSubMenus(Context context) {
        super(context);
    }
}
