package edu.talvirix.smartcoordinate_version1;

public final class R {
    public static final class array {
        public static final int bottomtype=0x7f070005;
        public static final int bottomtype2=0x7f070006;
        public static final int color=0x7f070001;
        public static final int color2=0x7f070007;
        public static final int occasion=0x7f070000;
        public static final int style=0x7f070002;
        public static final int style2=0x7f070008;
        public static final int toptype=0x7f070003;
        public static final int toptype2=0x7f070004;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int add_btn=0x7f020000;
        public static final int add_normal=0x7f020001;
        public static final int add_pressed=0x7f020002;
        public static final int bg_border1=0x7f020003;
        public static final int bg_border2=0x7f020004;
        public static final int border=0x7f020005;
        public static final int border2=0x7f020006;
        public static final int edit_tag_bn=0x7f020007;
        public static final int edit_tag_bn2=0x7f020008;
        public static final int expand_off=0x7f020009;
        public static final int expand_on=0x7f02000a;
        public static final int fragment_bg=0x7f02000b;
        public static final int gallery_hint_left=0x7f02000c;
        public static final int gallery_hint_right=0x7f02000d;
        public static final int gray_bg=0x7f02000e;
        public static final int ic_launcher=0x7f02000f;
        public static final int imageview_bg=0x7f020010;
        public static final int indic_select=0x7f020011;
        public static final int list_divider_normal=0x7f020012;
        public static final int list_divider_pressed=0x7f020013;
        public static final int loading_bg=0x7f020014;
        public static final int locate_upload_normal=0x7f020015;
        public static final int locate_upload_pressed=0x7f020016;
        public static final int locate_upload_selector=0x7f020017;
        public static final int love_off=0x7f020018;
        public static final int love_on=0x7f020019;
        public static final int love_tbn=0x7f02001a;
        public static final int more_bn=0x7f02001b;
        public static final int rect_btn=0x7f02001c;
        public static final int rect_btn_normal=0x7f02001d;
        public static final int rect_btn_pressed=0x7f02001e;
        public static final int score_bg=0x7f02001f;
        public static final int selector_tab_background=0x7f020020;
        public static final int setting_item_allow=0x7f020021;
        public static final int setting_list_divider=0x7f020022;
        public static final int spinner_bg=0x7f020023;
        public static final int spinner_bg_normal=0x7f020024;
        public static final int spinner_bg_pressed=0x7f020025;
        public static final int tab_footer_bg=0x7f020026;
        public static final int tab_free_btn=0x7f020027;
        public static final int tab_free_normal=0x7f020028;
        public static final int tab_free_selected=0x7f020029;
        public static final int tab_settings_btn=0x7f02002a;
        public static final int tab_settings_normal=0x7f02002b;
        public static final int tab_settings_selected=0x7f02002c;
        public static final int tab_smart_btn=0x7f02002d;
        public static final int tab_smart_normal=0x7f02002e;
        public static final int tab_smart_selected=0x7f02002f;
        public static final int tab_upload_btn=0x7f020030;
        public static final int tab_upload_normal=0x7f020031;
        public static final int tab_upload_selected=0x7f020032;
        public static final int take_photo_bn=0x7f020033;
        public static final int take_photo_normal=0x7f020034;
        public static final int take_photo_pressed=0x7f020035;
        public static final int take_photo_selector=0x7f020036;
        public static final int title_back_normal=0x7f020037;
        public static final int title_back_pressed=0x7f020038;
        public static final int title_bg=0x7f020039;
        public static final int title_bg_deep=0x7f02003a;
        public static final int title_btn=0x7f02003b;
        public static final int title_btn_back=0x7f02003c;
        public static final int title_next_normal=0x7f02003d;
        public static final int title_next_pressed=0x7f02003e;
        public static final int title_search=0x7f02003f;
        public static final int title_search_normal=0x7f020040;
        public static final int title_search_pressed=0x7f020041;
        public static final int upload_bg=0x7f020042;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0049;
        public static final int add_bn=0x7f0a002b;
        public static final int bottom_color_sp=0x7f0a0017;
        public static final int bottom_edit_bn=0x7f0a0024;
        public static final int bottom_gallery=0x7f0a0025;
        public static final int bottom_is=0x7f0a0020;
        public static final int bottom_iv=0x7f0a0040;
        public static final int bottom_more_iv=0x7f0a0010;
        public static final int bottom_style_sp=0x7f0a0019;
        public static final int bottom_type_sp=0x7f0a0018;
        public static final int bottomcolor_tv=0x7f0a0021;
        public static final int bottomstyle_tv=0x7f0a0023;
        public static final int bottomtype_tv=0x7f0a0022;
        public static final int childSpinner=0x7f0a0008;
        public static final int childTv=0x7f0a0007;
        public static final int color_pop_tv=0x7f0a0037;
        public static final int color_score_tv=0x7f0a000c;
        public static final int coor_detail_bottom_iv=0x7f0a000a;
        public static final int coor_detail_top_iv=0x7f0a0009;
        public static final int edit_top_bn=0x7f0a003a;
        public static final int expandableListView=0x7f0a0006;
        public static final int groupExpand=0x7f0a0030;
        public static final int groupTv=0x7f0a0031;
        public static final int header=0x7f0a003b;
        public static final int imageView1=0x7f0a0002;
        public static final int imageview=0x7f0a0041;
        public static final int layout01=0x7f0a0029;
        public static final int layout02=0x7f0a002a;
        public static final int left_btn=0x7f0a0047;
        public static final int left_btn2=0x7f0a0048;
        public static final int load_image_iv=0x7f0a0012;
        public static final int love_coor_tbn=0x7f0a000f;
        public static final int name=0x7f0a003c;
        public static final int occasion_sp=0x7f0a0036;
        public static final int pick_search_attr_form=0x7f0a0035;
        public static final int pro_logo=0x7f0a0032;
        public static final int progressBar1=0x7f0a0034;
        public static final int progressbar=0x7f0a0027;
        public static final int radio0=0x7f0a002e;
        public static final int radio1=0x7f0a002f;
        public static final int radioGroup1=0x7f0a002d;
        public static final int realtabcontent=0x7f0a0005;
        public static final int right_btn=0x7f0a0044;
        public static final int right_btn2=0x7f0a0045;
        public static final int right_btn3=0x7f0a0046;
        public static final int rlLO=0x7f0a002c;
        public static final int rlLO_edit=0x7f0a0013;
        public static final int scrollview=0x7f0a0028;
        public static final int seekBar1=0x7f0a0033;
        public static final int setting_item_allow=0x7f0a003e;
        public static final int setting_item_text=0x7f0a003d;
        public static final int settings_listview=0x7f0a0026;
        public static final int style_pop_tv=0x7f0a0039;
        public static final int style_score_tv=0x7f0a000e;
        public static final int textView1=0x7f0a0001;
        public static final int textView2=0x7f0a0003;
        public static final int textView3=0x7f0a0004;
        public static final int textview=0x7f0a0042;
        public static final int title=0x7f0a0000;
        public static final int title_text=0x7f0a0043;
        public static final int top_color_sp=0x7f0a0014;
        public static final int top_edit_bn=0x7f0a001f;
        public static final int top_gallery=0x7f0a001a;
        public static final int top_is=0x7f0a001b;
        public static final int top_iv=0x7f0a003f;
        public static final int top_more_iv=0x7f0a0011;
        public static final int top_style_sp=0x7f0a0016;
        public static final int top_type_sp=0x7f0a0015;
        public static final int topcolor_tv=0x7f0a001c;
        public static final int topstyle_tv=0x7f0a001e;
        public static final int toptype_tv=0x7f0a001d;
        public static final int total_score_tv=0x7f0a000b;
        public static final int type_pop_tv=0x7f0a0038;
        public static final int type_score_tv=0x7f0a000d;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int attr_group=0x7f030002;
        public static final int child=0x7f030003;
        public static final int coor_details=0x7f030004;
        public static final int edit_coor_attr=0x7f030005;
        public static final int fragment_freecoor=0x7f030006;
        public static final int fragment_settings=0x7f030007;
        public static final int fragment_smartcoor=0x7f030008;
        public static final int fragment_upload=0x7f030009;
        public static final int group=0x7f03000a;
        public static final int learning_rate=0x7f03000b;
        public static final int loading=0x7f03000c;
        public static final int pick_search_attr=0x7f03000d;
        public static final int popwindow_layout=0x7f03000e;
        public static final int row_for_upload_pick=0x7f03000f;
        public static final int settings_list_item=0x7f030010;
        public static final int simple_item=0x7f030011;
        public static final int tab_item_view=0x7f030012;
        public static final int title_view=0x7f030013;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class raw {
        public static final int bottoms=0x7f040000;
        public static final int tops=0x7f040001;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int back=0x7f06000b;
        public static final int exit=0x7f06000d;
        public static final int fragment_freecoor_text=0x7f06000e;
        public static final int fragment_settings_text=0x7f060011;
        public static final int fragment_smartcoor_text=0x7f06000f;
        public static final int fragment_upload_text=0x7f060010;
        public static final int hello_world=0x7f060002;
        public static final int help=0x7f06000c;
        public static final int tab_freecoor=0x7f060003;
        public static final int tab_settings=0x7f060006;
        public static final int tab_smartcoor=0x7f060004;
        public static final int tab_upload=0x7f060005;
        public static final int title_freecoor=0x7f060007;
        public static final int title_settings=0x7f06000a;
        public static final int title_smartcoor=0x7f060008;
        public static final int title_upload=0x7f060009;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int Text=0x7f080002;
        public static final int Text_Title=0x7f080004;
        public static final int Text_Title_Button=0x7f080003;
        public static final int Theme1=0x7f080005;
    }
    public static final class styleable {
        public static final int[] Gallery3={
        	0x0101014c
        };
        public static final int Gallery3_android_galleryItemBackground=0;
    }
}
