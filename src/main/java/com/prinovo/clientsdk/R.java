package com.prinovo.clientsdk;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int fragment_fast_out_extra_slow_in = 2130772000;

        private anim() {
        }
    }

    public static final class animator {
        public static int fragment_close_enter = 2130837507;
        public static int fragment_close_exit = 2130837508;
        public static int fragment_fade_enter = 2130837509;
        public static int fragment_fade_exit = 2130837510;
        public static int fragment_open_enter = 2130837511;
        public static int fragment_open_exit = 2130837512;

        private animator() {
        }
    }

    public static final class attr {
        public static int activityAction = 2130903079;
        public static int activityName = 2130903081;
        public static int alpha = 2130903088;
        public static int alwaysExpand = 2130903091;
        public static int animationBackgroundColor = 2130903096;
        public static int clearTop = 2130903262;
        public static int finishPrimaryWithPlaceholder = 2130903533;
        public static int finishPrimaryWithSecondary = 2130903534;
        public static int finishSecondaryWithPrimary = 2130903535;
        public static int font = 2130903571;
        public static int fontProviderAuthority = 2130903573;
        public static int fontProviderCerts = 2130903574;
        public static int fontProviderFetchStrategy = 2130903575;
        public static int fontProviderFetchTimeout = 2130903576;
        public static int fontProviderPackage = 2130903577;
        public static int fontProviderQuery = 2130903578;
        public static int fontProviderSystemFontFamily = 2130903579;
        public static int fontStyle = 2130903580;
        public static int fontVariationSettings = 2130903581;
        public static int fontWeight = 2130903582;
        public static int lStar = 2130903678;
        public static int nestedScrollViewStyle = 2130903915;
        public static int placeholderActivityName = 2130903954;
        public static int primaryActivityName = 2130903969;
        public static int queryPatterns = 2130903977;
        public static int secondaryActivityAction = 2130904008;
        public static int secondaryActivityName = 2130904009;
        public static int shortcutMatchRequired = 2130904027;
        public static int splitLayoutDirection = 2130904056;
        public static int splitMaxAspectRatioInLandscape = 2130904057;
        public static int splitMaxAspectRatioInPortrait = 2130904058;
        public static int splitMinHeightDp = 2130904059;
        public static int splitMinSmallestWidthDp = 2130904060;
        public static int splitMinWidthDp = 2130904061;
        public static int splitRatio = 2130904062;
        public static int stickyPlaceholder = 2130904091;
        public static int tag = 2130904142;
        public static int ttcIndex = 2130904287;

        private attr() {
        }
    }

    public static final class color {
        public static int androidx_core_ripple_material_light = 2131034140;
        public static int androidx_core_secondary_text_default_material_light = 2131034141;
        public static int call_notification_answer_color = 2131034170;
        public static int call_notification_decline_color = 2131034171;
        public static int notification_action_color_filter = 2131034961;
        public static int notification_icon_bg_color = 2131034962;
        public static int ripple_material_light = 2131034991;
        public static int secondary_text_default_material_light = 2131035000;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131099752;
        public static int compat_button_inset_vertical_material = 2131099753;
        public static int compat_button_padding_horizontal_material = 2131099754;
        public static int compat_button_padding_vertical_material = 2131099755;
        public static int compat_control_corner_material = 2131099756;
        public static int compat_notification_large_icon_max_height = 2131099757;
        public static int compat_notification_large_icon_max_width = 2131099758;
        public static int notification_action_icon_size = 2131100438;
        public static int notification_action_text_size = 2131100439;
        public static int notification_big_circle_margin = 2131100440;
        public static int notification_content_margin_start = 2131100441;
        public static int notification_large_icon_height = 2131100442;
        public static int notification_large_icon_width = 2131100443;
        public static int notification_main_column_padding_top = 2131100444;
        public static int notification_media_narrow_margin = 2131100445;
        public static int notification_right_icon_size = 2131100446;
        public static int notification_right_side_padding_top = 2131100447;
        public static int notification_small_icon_background_padding = 2131100448;
        public static int notification_small_icon_size_as_large = 2131100449;
        public static int notification_subtext_size = 2131100450;
        public static int notification_top_pad = 2131100451;
        public static int notification_top_pad_large_text = 2131100452;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_call_answer = 2131165360;
        public static int ic_call_answer_low = 2131165361;
        public static int ic_call_answer_video = 2131165362;
        public static int ic_call_answer_video_low = 2131165363;
        public static int ic_call_decline = 2131165364;
        public static int ic_call_decline_low = 2131165365;
        public static int launch_background = 2131165377;
        public static int notification_action_background = 2131165438;
        public static int notification_bg = 2131165439;
        public static int notification_bg_low = 2131165440;
        public static int notification_bg_low_normal = 2131165441;
        public static int notification_bg_low_pressed = 2131165442;
        public static int notification_bg_normal = 2131165443;
        public static int notification_bg_normal_pressed = 2131165444;
        public static int notification_icon_background = 2131165445;
        public static int notification_oversize_large_icon_bg = 2131165446;
        public static int notification_template_icon_bg = 2131165447;
        public static int notification_template_icon_low_bg = 2131165448;
        public static int notification_tile_bg = 2131165449;
        public static int notify_panel_notification_icon_bg = 2131165450;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131230735;
        public static int accessibility_custom_action_0 = 2131230736;
        public static int accessibility_custom_action_1 = 2131230737;
        public static int accessibility_custom_action_10 = 2131230738;
        public static int accessibility_custom_action_11 = 2131230739;
        public static int accessibility_custom_action_12 = 2131230740;
        public static int accessibility_custom_action_13 = 2131230741;
        public static int accessibility_custom_action_14 = 2131230742;
        public static int accessibility_custom_action_15 = 2131230743;
        public static int accessibility_custom_action_16 = 2131230744;
        public static int accessibility_custom_action_17 = 2131230745;
        public static int accessibility_custom_action_18 = 2131230746;
        public static int accessibility_custom_action_19 = 2131230747;
        public static int accessibility_custom_action_2 = 2131230748;
        public static int accessibility_custom_action_20 = 2131230749;
        public static int accessibility_custom_action_21 = 2131230750;
        public static int accessibility_custom_action_22 = 2131230751;
        public static int accessibility_custom_action_23 = 2131230752;
        public static int accessibility_custom_action_24 = 2131230753;
        public static int accessibility_custom_action_25 = 2131230754;
        public static int accessibility_custom_action_26 = 2131230755;
        public static int accessibility_custom_action_27 = 2131230756;
        public static int accessibility_custom_action_28 = 2131230757;
        public static int accessibility_custom_action_29 = 2131230758;
        public static int accessibility_custom_action_3 = 2131230759;
        public static int accessibility_custom_action_30 = 2131230760;
        public static int accessibility_custom_action_31 = 2131230761;
        public static int accessibility_custom_action_4 = 2131230762;
        public static int accessibility_custom_action_5 = 2131230763;
        public static int accessibility_custom_action_6 = 2131230764;
        public static int accessibility_custom_action_7 = 2131230765;
        public static int accessibility_custom_action_8 = 2131230766;
        public static int accessibility_custom_action_9 = 2131230767;
        public static int action_container = 2131230779;
        public static int action_divider = 2131230781;
        public static int action_image = 2131230782;
        public static int action_text = 2131230788;
        public static int actions = 2131230789;
        public static int adjacent = 2131230792;
        public static int always = 2131230799;
        public static int alwaysAllow = 2131230800;
        public static int alwaysDisallow = 2131230801;
        public static int androidx_window_activity_scope = 2131230802;
        public static int async = 2131230809;
        public static int blocking = 2131230821;
        public static int bottomToTop = 2131230823;
        public static int chronometer = 2131230853;
        public static int dialog_button = 2131230903;
        public static int edit_text_id = 2131230927;
        public static int flutter_view = 2131230952;
        public static int forever = 2131230953;
        public static int fragment_container_view_tag = 2131230954;
        public static int hide_ime_id = 2131230966;
        public static int icon = 2131230972;
        public static int icon_group = 2131230973;
        public static int info = 2131230982;
        public static int italic = 2131230986;
        public static int line1 = 2131230999;
        public static int line3 = 2131231000;
        public static int ll = 2131231004;
        public static int locale = 2131231005;
        public static int ltr = 2131231006;
        public static int never = 2131231075;
        public static int normal = 2131231082;
        public static int notification_background = 2131231084;
        public static int notification_main_column = 2131231085;
        public static int notification_main_column_container = 2131231086;
        public static int report_drawn = 2131231130;
        public static int right_icon = 2131231134;
        public static int right_side = 2131231135;
        public static int rtl = 2131231138;
        public static int special_effects_controller_view_tag = 2131231179;
        public static int tag_accessibility_actions = 2131231203;
        public static int tag_accessibility_clickable_spans = 2131231204;
        public static int tag_accessibility_heading = 2131231205;
        public static int tag_accessibility_pane_title = 2131231206;
        public static int tag_on_apply_window_listener = 2131231207;
        public static int tag_on_receive_content_listener = 2131231208;
        public static int tag_on_receive_content_mime_types = 2131231209;
        public static int tag_screen_reader_focusable = 2131231210;
        public static int tag_state_description = 2131231211;
        public static int tag_transition_group = 2131231212;
        public static int tag_unhandled_key_event_manager = 2131231213;
        public static int tag_unhandled_key_listeners = 2131231214;
        public static int tag_window_insets_animation_callback = 2131231215;
        public static int text = 2131231216;
        public static int text2 = 2131231217;
        public static int time = 2131231233;
        public static int title = 2131231234;
        public static int topToBottom = 2131231241;
        public static int view_tree_lifecycle_owner = 2131231264;
        public static int view_tree_on_back_pressed_dispatcher_owner = 2131231265;
        public static int view_tree_saved_state_registry_owner = 2131231266;
        public static int view_tree_view_model_store_owner = 2131231267;
        public static int visible_removing_fragment_view_tag = 2131231269;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131296324;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131427364;
        public static int flutter_view_layout = 2131427381;
        public static int ime_base_split_test_activity = 2131427382;
        public static int ime_secondary_split_test_activity = 2131427383;
        public static int notification_action = 2131427435;
        public static int notification_action_tombstone = 2131427436;
        public static int notification_template_custom_big = 2131427443;
        public static int notification_template_icon_group = 2131427444;
        public static int notification_template_part_chronometer = 2131427448;
        public static int notification_template_part_time = 2131427449;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;

        private mipmap() {
        }
    }

    public static final class string {
        public static int androidx_startup = 2131755040;
        public static int call_notification_answer_action = 2131755049;
        public static int call_notification_answer_video_action = 2131755050;
        public static int call_notification_decline_action = 2131755051;
        public static int call_notification_hang_up_action = 2131755052;
        public static int call_notification_incoming_text = 2131755053;
        public static int call_notification_ongoing_text = 2131755054;
        public static int call_notification_screening_text = 2131755055;
        public static int facebook_app_id = 2131755112;
        public static int facebook_client_token = 2131755113;
        public static int status_bar_notification_info_overflow = 2131755238;

        private string() {
        }
    }

    public static final class style {
        public static int FlutterTheme = 2131820838;
        public static int LaunchTheme = 2131820839;
        public static int TextAppearance_Compat_Notification = 2131821002;
        public static int TextAppearance_Compat_Notification_Info = 2131821003;
        public static int TextAppearance_Compat_Notification_Line2 = 2131821005;
        public static int TextAppearance_Compat_Notification_Time = 2131821008;
        public static int TextAppearance_Compat_Notification_Title = 2131821010;
        public static int Widget_Compat_NotificationActionContainer = 2131821372;
        public static int Widget_Compat_NotificationActionText = 2131821373;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ActivityFilter = {2130903079, 2130903081};
        public static int ActivityFilter_activityAction = 0;
        public static int ActivityFilter_activityName = 1;
        public static int[] ActivityRule = {2130903091, 2130904142};
        public static int ActivityRule_alwaysExpand = 0;
        public static int ActivityRule_tag = 1;
        public static int[] Capability = {2130903977, 2130904027};
        public static int Capability_queryPatterns = 0;
        public static int Capability_shortcutMatchRequired = 1;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130903088, 2130903678};
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = {2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903571, 2130903580, 2130903581, 2130903582, 2130904287};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        public static int[] Fragment = {16842755, 16842960, 16842961};
        public static int[] FragmentContainerView = {16842755, 16842961};
        public static int FragmentContainerView_android_name = 0;
        public static int FragmentContainerView_android_tag = 1;
        public static int Fragment_android_id = 1;
        public static int Fragment_android_name = 0;
        public static int Fragment_android_tag = 2;
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] SplitPairFilter = {2130903969, 2130904008, 2130904009};
        public static int[] SplitPairRule = {2130903096, 2130903262, 2130903534, 2130903535, 2130904056, 2130904057, 2130904058, 2130904059, 2130904060, 2130904061, 2130904062, 2130904142};
        public static int[] SplitPlaceholderRule = {2130903096, 2130903533, 2130903954, 2130904056, 2130904057, 2130904058, 2130904059, 2130904060, 2130904061, 2130904062, 2130904091, 2130904142};
        public static int SplitPairFilter_primaryActivityName = 0;
        public static int SplitPairFilter_secondaryActivityAction = 1;
        public static int SplitPairFilter_secondaryActivityName = 2;
        public static int SplitPairRule_animationBackgroundColor = 0;
        public static int SplitPairRule_clearTop = 1;
        public static int SplitPairRule_finishPrimaryWithSecondary = 2;
        public static int SplitPairRule_finishSecondaryWithPrimary = 3;
        public static int SplitPairRule_splitLayoutDirection = 4;
        public static int SplitPairRule_splitMaxAspectRatioInLandscape = 5;
        public static int SplitPairRule_splitMaxAspectRatioInPortrait = 6;
        public static int SplitPairRule_splitMinHeightDp = 7;
        public static int SplitPairRule_splitMinSmallestWidthDp = 8;
        public static int SplitPairRule_splitMinWidthDp = 9;
        public static int SplitPairRule_splitRatio = 10;
        public static int SplitPairRule_tag = 11;
        public static int SplitPlaceholderRule_animationBackgroundColor = 0;
        public static int SplitPlaceholderRule_finishPrimaryWithPlaceholder = 1;
        public static int SplitPlaceholderRule_placeholderActivityName = 2;
        public static int SplitPlaceholderRule_splitLayoutDirection = 3;
        public static int SplitPlaceholderRule_splitMaxAspectRatioInLandscape = 4;
        public static int SplitPlaceholderRule_splitMaxAspectRatioInPortrait = 5;
        public static int SplitPlaceholderRule_splitMinHeightDp = 6;
        public static int SplitPlaceholderRule_splitMinSmallestWidthDp = 7;
        public static int SplitPlaceholderRule_splitMinWidthDp = 8;
        public static int SplitPlaceholderRule_splitRatio = 9;
        public static int SplitPlaceholderRule_stickyPlaceholder = 10;
        public static int SplitPlaceholderRule_tag = 11;

        private styleable() {
        }
    }
}
