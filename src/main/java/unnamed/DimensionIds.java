/*
 * Holds named integer constants in two runs of consecutive values. The class is abstract, so it
 * cannot be instantiated directly, and its fields are read statically. The fields are not final,
 * so any code can reassign them at runtime.
 */
package unnamed;

public abstract class DimensionIds {
    /**
     * First of eight consecutive values, running from compat_button_inset_horizontal_material
     * through def_drawer_elevation.
     */
    public static int compat_button_inset_horizontal_material = 2131165272;

    public static int compat_button_inset_vertical_material = 2131165273;

    public static int compat_button_padding_horizontal_material = 2131165274;

    public static int compat_button_padding_vertical_material = 2131165275;

    public static int compat_control_corner_material = 2131165276;

    public static int compat_notification_large_icon_max_height = 2131165277;

    public static int compat_notification_large_icon_max_width = 2131165278;

    public static int def_drawer_elevation = 2131165279;

    /**
     * Starts a second run of fifteen consecutive values, which is separate in number from the
     * eight above.
     */
    public static int notification_action_icon_size = 2131166288;

    public static int notification_action_text_size = 2131166289;

    public static int notification_big_circle_margin = 2131166290;

    public static int notification_content_margin_start = 2131166291;

    public static int notification_large_icon_height = 2131166292;

    public static int notification_large_icon_width = 2131166293;

    public static int notification_main_column_padding_top = 2131166294;

    public static int notification_media_narrow_margin = 2131166295;

    public static int notification_right_icon_size = 2131166296;

    public static int notification_right_side_padding_top = 2131166297;

    public static int notification_small_icon_background_padding = 2131166298;

    public static int notification_small_icon_size_as_large = 2131166299;

    public static int notification_subtext_size = 2131166300;

    public static int notification_top_pad = 2131166301;

    public static int notification_top_pad_large_text = 2131166302;
}
