package com.selrodor.cuetv.broadcast.receiver;

public final class R
{
    private R() {
    }
    
    public static final class attr
    {
        public static final int font = 2130968847;
        public static final int fontProviderAuthority = 2130968849;
        public static final int fontProviderCerts = 2130968850;
        public static final int fontProviderFetchStrategy = 2130968851;
        public static final int fontProviderFetchTimeout = 2130968852;
        public static final int fontProviderPackage = 2130968853;
        public static final int fontProviderQuery = 2130968854;
        public static final int fontStyle = 2130968855;
        public static final int fontWeight = 2130968857;
        
        private attr() {
        }
    }
    
    public static final class bool
    {
        public static final int abc_action_bar_embed_tabs = 2131034112;
        
        private bool() {
        }
    }
    
    public static final class color
    {
        public static final int notification_action_color_filter = 2131100126;
        public static final int notification_icon_bg_color = 2131100127;
        public static final int ripple_material_light = 2131100236;
        public static final int secondary_text_default_material_light = 2131100247;
        
        private color() {
        }
    }
    
    public static final class dimen
    {
        public static final int compat_button_inset_horizontal_material = 2131165304;
        public static final int compat_button_inset_vertical_material = 2131165305;
        public static final int compat_button_padding_horizontal_material = 2131165306;
        public static final int compat_button_padding_vertical_material = 2131165307;
        public static final int compat_control_corner_material = 2131165308;
        public static final int notification_action_icon_size = 2131165548;
        public static final int notification_action_text_size = 2131165549;
        public static final int notification_big_circle_margin = 2131165550;
        public static final int notification_content_margin_start = 2131165551;
        public static final int notification_large_icon_height = 2131165552;
        public static final int notification_large_icon_width = 2131165553;
        public static final int notification_main_column_padding_top = 2131165554;
        public static final int notification_media_narrow_margin = 2131165555;
        public static final int notification_right_icon_size = 2131165556;
        public static final int notification_right_side_padding_top = 2131165557;
        public static final int notification_small_icon_background_padding = 2131165558;
        public static final int notification_small_icon_size_as_large = 2131165559;
        public static final int notification_subtext_size = 2131165560;
        public static final int notification_top_pad = 2131165561;
        public static final int notification_top_pad_large_text = 2131165562;
        
        private dimen() {
        }
    }
    
    public static final class drawable
    {
        public static final int notification_action_background = 2131231332;
        public static final int notification_bg = 2131231333;
        public static final int notification_bg_low = 2131231334;
        public static final int notification_bg_low_normal = 2131231335;
        public static final int notification_bg_low_pressed = 2131231336;
        public static final int notification_bg_normal = 2131231337;
        public static final int notification_bg_normal_pressed = 2131231338;
        public static final int notification_icon_background = 2131231339;
        public static final int notification_template_icon_bg = 2131231340;
        public static final int notification_template_icon_low_bg = 2131231341;
        public static final int notification_tile_bg = 2131231342;
        public static final int notify_panel_notification_icon_bg = 2131231343;
        
        private drawable() {
        }
    }
    
    public static final class id
    {
        public static final int action_container = 2131361828;
        public static final int action_divider = 2131361830;
        public static final int action_image = 2131361831;
        public static final int action_text = 2131361838;
        public static final int actions = 2131361839;
        public static final int async = 2131361893;
        public static final int blocking = 2131361944;
        public static final int chronometer = 2131362057;
        public static final int forever = 2131362371;
        public static final int icon = 2131362440;
        public static final int icon_group = 2131362443;
        public static final int info = 2131362465;
        public static final int italic = 2131362501;
        public static final int line1 = 2131362572;
        public static final int line3 = 2131362573;
        public static final int normal = 2131362719;
        public static final int notification_background = 2131362724;
        public static final int notification_main_column = 2131362725;
        public static final int notification_main_column_container = 2131362726;
        public static final int right_icon = 2131363429;
        public static final int right_side = 2131363430;
        public static final int text = 2131363717;
        public static final int text2 = 2131363719;
        public static final int time = 2131363771;
        public static final int title = 2131363773;
        
        private id() {
        }
    }
    
    public static final class integer
    {
        public static final int status_bar_notification_info_maxnum = 2131427360;
        
        private integer() {
        }
    }
    
    public static final class layout
    {
        public static final int notification_action = 2131558686;
        public static final int notification_action_tombstone = 2131558687;
        public static final int notification_template_custom_big = 2131558694;
        public static final int notification_template_icon_group = 2131558695;
        public static final int notification_template_part_chronometer = 2131558699;
        public static final int notification_template_part_time = 2131558700;
        
        private layout() {
        }
    }
    
    public static final class string
    {
        public static final int app_name = 2131886205;
        public static final int status_bar_notification_info_overflow = 2131887560;
        
        private string() {
        }
    }
    
    public static final class style
    {
        public static final int TextAppearance_Compat_Notification = 2131952029;
        public static final int TextAppearance_Compat_Notification_Info = 2131952030;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952032;
        public static final int TextAppearance_Compat_Notification_Time = 2131952035;
        public static final int TextAppearance_Compat_Notification_Title = 2131952037;
        public static final int Widget_Compat_NotificationActionContainer = 2131952222;
        public static final int Widget_Compat_NotificationActionText = 2131952223;
        
        private style() {
        }
    }
    
    public static final class styleable
    {
        public static final int[] FontFamily;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont;
        
        static {
            FontFamily = new int[] { 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854 };
            FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968847, 2130968855, 2130968856, 2130968857, 2130969308 };
        }
        
        private styleable() {
        }
    }
}
