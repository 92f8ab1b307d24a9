package app;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int accent=0x7f050019;

    public static int alizarin_crimson=0x7f05001c;

    public static int app_bg=0x7f05001f;

    public static int barcode_field_box_stroke=0x7f050024;

    public static int barcode_reticle_background=0x7f050025;

    public static int barcode_reticle_stroke=0x7f050026;

    public static int barcode_scanner_views_tint=0x7f050027;

    public static int base_material_btn_bg_tint=0x7f050028;

    public static int base_material_btn_ripple=0x7f050029;

    public static int base_material_btn_text=0x7f05002a;

    public static int black=0x7f05002b;

    public static int bright_green=0x7f050032;

    public static int btn_led_flash_tint=0x7f050037;

    public static int chambray=0x7f050040;

    public static int fb_btn_bg=0x7f050085;

    public static int gallery=0x7f050088;

    public static int google_btn_bg=0x7f050089;

    public static int gun_powder=0x7f05008a;

    public static int ic_launcher_background=0x7f05008d;

    public static int material_arrow_btn_text=0x7f05022a;

    public static int material_btn_1_bg=0x7f05022e;

    public static int material_btn_1_text=0x7f05022f;

    public static int mid_gray=0x7f0502c9;

    public static int outlined_arrow_btn_stroke=0x7f050304;

    public static int outlined_arrow_btn_text=0x7f050305;

    public static int outlined_btn_stroke=0x7f050306;

    public static int outlined_btn_text=0x7f050307;

    public static int pager_dot_active=0x7f050308;

    public static int pager_dot_inactive=0x7f050309;

    public static int pass_almost_expired=0x7f05030a;

    public static int pass_expired=0x7f05030b;

    public static int pass_not_activated=0x7f05030c;

    public static int pass_valid=0x7f05030d;

    public static int primary=0x7f05030e;

    public static int primary_dark=0x7f05030f;

    public static int punch=0x7f050318;

    public static int red=0x7f050319;

    public static int red_text_btn_text=0x7f05031a;

    public static int reticle_ripple=0x7f05031b;

    public static int selector_tab=0x7f050322;

    public static int shark1=0x7f050323;

    public static int shark2=0x7f050324;

    public static int silver_chalice=0x7f050325;

    public static int status_bar=0x7f050326;

    public static int tab_activity_navigation_bar=0x7f05032d;

    public static int tab_selected=0x7f05032e;

    public static int tab_unselected=0x7f05032f;

    public static int tabs=0x7f050330;

    public static int tundora=0x7f050333;

    public static int web_orange=0x7f050334;

    public static int white=0x7f050335;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_margin=0x7f060051;

    public static int barcode_reticle_corner_radius=0x7f060053;

    public static int barcode_reticle_ripple_size_offset=0x7f060054;

    public static int barcode_reticle_ripple_stroke_width=0x7f060055;

    public static int barcode_reticle_stroke_width=0x7f060056;
  }

  public static final class drawable {
    private drawable() {}

    public static int add=0x7f070077;

    public static int arrow_right=0x7f070078;

    public static int barcode_bg=0x7f07007b;

    public static int camera_flash=0x7f070084;

    public static int card_bottom_bg=0x7f070085;

    public static int card_mask=0x7f070086;

    public static int card_top_bg=0x7f070087;

    public static int cards=0x7f070088;

    public static int current_page_indicator_bg=0x7f0700af;

    public static int e_ticket=0x7f0700b5;

    public static int expiration_bullet=0x7f0700b6;

    public static int ic_flash_off=0x7f0700c2;

    public static int ic_flash_on=0x7f0700c3;

    public static int icon_clock=0x7f0700cd;

    public static int icon_coffee=0x7f0700ce;

    public static int icon_discount=0x7f0700cf;

    public static int icon_facebook=0x7f0700d0;

    public static int icon_google=0x7f0700d1;

    public static int icon_museum=0x7f0700d2;

    public static int icon_ticket=0x7f0700d3;

    public static int indicator_selector=0x7f0700d4;

    public static int pager_dot_active=0x7f07011c;

    public static int pager_dot_inactive=0x7f07011d;

    public static int tab_explore=0x7f07011e;

    public static int tab_info=0x7f07011f;

    public static int tab_passes=0x7f070120;

    public static int ticket_badge=0x7f070122;

    public static int ticket_bottom=0x7f070123;

    public static int ticket_top=0x7f070124;

    public static int warning=0x7f070127;
  }

  public static final class id {
    private id() {}

    public static int action_explore=0x7f08003e;

    public static int action_info=0x7f080040;

    public static int action_passes=0x7f080046;

    public static int action_turn_led_flash_off=0x7f080048;

    public static int action_turn_led_flash_on=0x7f080049;

    public static int bottom_container=0x7f080067;

    public static int bottom_dots=0x7f080068;

    public static int bottom_ticket=0x7f080069;

    public static int btn_add_pass=0x7f080074;

    public static int btn_buy=0x7f080075;

    public static int btn_call_us=0x7f080076;

    public static int btn_digital_pass=0x7f080077;

    public static int btn_email_us=0x7f080078;

    public static int btn_explore_attractions=0x7f080079;

    public static int btn_facebook_login=0x7f08007a;

    public static int btn_faq=0x7f08007b;

    public static int btn_forgot_password=0x7f08007c;

    public static int btn_google_login=0x7f08007d;

    public static int btn_login=0x7f08007e;

    public static int btn_login_register=0x7f08007f;

    public static int btn_logout=0x7f080080;

    public static int btn_no_pass=0x7f080081;

    public static int btn_page=0x7f080082;

    public static int btn_physical_pass=0x7f080083;

    public static int btn_registration=0x7f080084;

    public static int btn_reset_password=0x7f080085;

    public static int btn_sync=0x7f080086;

    public static int btn_tourist_centre=0x7f080087;

    public static int camera_preview=0x7f08008c;

    public static int camera_preview_graphic_overlay=0x7f08008d;

    public static int cards_content=0x7f080090;

    public static int container=0x7f0800b2;

    public static int container_page_buttons=0x7f0800b3;

    public static int content=0x7f0800b4;

    public static int dot=0x7f0800d6;

    public static int dots_container=0x7f0800d7;

    public static int edit_email=0x7f0800e6;

    public static int edit_first_name=0x7f0800e7;

    public static int edit_last_name=0x7f0800e8;

    public static int edit_number=0x7f0800e9;

    public static int edit_password=0x7f0800ea;

    public static int fragment_add_pass=0x7f080104;

    public static int img_barcode=0x7f08011d;

    public static int overlay=0x7f08018b;

    public static int progress=0x7f08019d;

    public static int progress_inside_btn=0x7f0801a1;

    public static int progress_inside_facebook_btn=0x7f0801a2;

    public static int progress_inside_google_btn=0x7f0801a3;

    public static int progress_inside_login_register_btn=0x7f0801a4;

    public static int scrollable_container=0x7f0801ba;

    public static int static_overlay_container=0x7f0801f8;

    public static int tabs=0x7f080200;

    public static int text_barcode=0x7f080215;

    public static int text_current_page=0x7f080216;

    public static int text_expiration=0x7f080217;

    public static int text_get_the_physical_card=0x7f080218;

    public static int text_header=0x7f080219;

    public static int text_hours=0x7f08021a;

    public static int text_msg=0x7f08021e;

    public static int text_multi_window_prompt=0x7f08021f;

    public static int text_name=0x7f080220;

    public static int text_or=0x7f080221;

    public static int text_prompt_title=0x7f080222;

    public static int text_title=0x7f080223;

    public static int til_first_name=0x7f08022a;

    public static int til_last_name=0x7f08022b;

    public static int toolbar=0x7f080231;

    public static int top_container=0x7f080234;

    public static int top_dots=0x7f080235;

    public static int view_pager=0x7f080247;
  }

  public static final class layout {
    private layout() {}

    public static int activity_add_pass=0x7f0b001c;

    public static int activity_explore=0x7f0b001d;

    public static int activity_info=0x7f0b001e;

    public static int activity_live_barcode_kotlin=0x7f0b001f;

    public static int activity_login_register=0x7f0b0020;

    public static int activity_multi_window_prompt=0x7f0b0021;

    public static int activity_passes=0x7f0b0022;

    public static int activity_password_reset=0x7f0b0023;

    public static int fragment_add_pass=0x7f0b003b;

    public static int fragment_cards=0x7f0b003c;

    public static int fragment_explore=0x7f0b003d;

    public static int fragment_info=0x7f0b003e;

    public static int fragment_passes=0x7f0b003f;

    public static int item_card=0x7f0b0040;

    public static int item_page_btn=0x7f0b0041;

    public static int view_pager_dot=0x7f0b0088;

    public static int view_tabs=0x7f0b0089;

    public static int view_toolbar=0x7f0b008a;
  }

  public static final class menu {
    private menu() {}

    public static int menu_live_barcode_scanning_activity=0x7f0d0000;

    public static int menu_tabs=0x7f0d0001;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0e0000;

    public static int ic_launcher_foreground=0x7f0e0001;

    public static int ic_launcher_round=0x7f0e0002;
  }

  public static final class plurals {
    private plurals() {}

    public static int hours=0x7f0f0000;

    public static int minutes=0x7f0f0001;
  }

  public static final class string {
    private string() {}

    public static int FACEBOOK_APP_ID=0x7f100000;

    public static int FACEBOOK_CLIENT_TOKEN=0x7f100001;

    public static int FACEBOOK_LOGIN_PROTOCOL_SCHEME=0x7f100002;

    public static int acc_close_button=0x7f10001e;

    public static int acc_torch_button=0x7f10001f;

    public static int activated_upon_first_scan=0x7f100020;

    public static int activation_title=0x7f100021;

    public static int add_another_vilnius_pass=0x7f100022;

    public static int adult=0x7f100023;

    public static int app_name=0x7f100025;

    public static int btn_grant_permission=0x7f10002d;

    public static int buy_pass=0x7f10002e;

    public static int call_us=0x7f100036;

    public static int camera_multi_window_prompt=0x7f100037;

    public static int child=0x7f10003b;

    public static int close=0x7f10003d;

    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f10003e;

    public static int contact_email=0x7f100068;

    public static int contact_phone=0x7f100069;

    public static int default_web_client_id=0x7f10006b;

    public static int discount_title=0x7f10006c;

    public static int discounts=0x7f10006d;

    public static int do_you_have_a_vilnius_pass=0x7f10006e;

    public static int email=0x7f10006f;

    public static int email_us=0x7f100070;

    public static int enter_your_email_address=0x7f100071;

    public static int error=0x7f100072;

    public static int error_card_is_not_found=0x7f100074;

    public static int error_confirm_email=0x7f100075;

    public static int error_empty_field=0x7f100076;

    public static int error_facebook_login=0x7f100077;

    public static int error_google_sign_in=0x7f100078;

    public static int error_http_error=0x7f100079;

    public static int error_no_app_to_handle_action=0x7f10007b;

    public static int error_no_internet=0x7f10007c;

    public static int error_not_all_fields_filled=0x7f10007d;

    public static int error_password_reset_email_not_found=0x7f10007e;

    public static int error_registration_email_in_use=0x7f10007f;

    public static int error_registration_password_length=0x7f100080;

    public static int error_request_timeout=0x7f100081;

    public static int error_server=0x7f100082;

    public static int error_storage=0x7f100083;

    public static int error_unexpected=0x7f100084;

    public static int error_unknown=0x7f100085;

    public static int error_wrong_credentials=0x7f100086;

    public static int expired_on=0x7f100087;

    public static int expires=0x7f100088;

    public static int expires_in=0x7f100089;

    public static int explore_attractions=0x7f10008a;

    public static int explore_attractions_url=0x7f10008b;

    public static int explore_vilnius=0x7f10008c;

    public static int faq_url=0x7f100093;

    public static int firebase_database_url=0x7f100094;

    public static int first_name=0x7f100095;

    public static int forgot_password=0x7f100096;

    public static int free_cofee=0x7f100097;

    public static int free_museums=0x7f100098;

    public static int gcm_defaultSenderId=0x7f100099;

    public static int google_api_key=0x7f10009a;

    public static int google_app_id=0x7f10009b;

    public static int google_crash_reporting_api_key=0x7f10009c;

    public static int google_storage_bucket=0x7f10009d;

    public static int i_dont_have_pass=0x7f10009f;

    public static int i_have_digital_pass=0x7f1000a0;

    public static int i_have_physical_pass=0x7f1000a1;

    public static int join_its_easy=0x7f1000a4;

    public static int last_name=0x7f1000a5;

    public static int latest_tips=0x7f1000a6;

    public static int latest_tips_urls=0x7f1000a7;

    public static int login=0x7f1000a8;

    public static int login_with_facebook=0x7f1000a9;

    public static int login_with_google=0x7f1000aa;

    public static int logout=0x7f1000ab;

    public static int looks_like_yout_dont_have_pass=0x7f1000ac;

    public static int meet_a_local=0x7f1000d2;

    public static int meet_a_local_url=0x7f1000d3;

    public static int msg_camera_permission_required=0x7f1000d4;

    public static int msg_success_password_reset=0x7f1000d5;

    public static int my_saved_pages=0x7f100114;

    public static int my_saved_pages_url=0x7f100115;

    public static int or_login_with_email=0x7f100116;

    public static int or_register_with_your_email=0x7f100117;

    public static int pass_for=0x7f100118;

    public static int pass_transport_info=0x7f100119;

    public static int password=0x7f10011a;

    public static int password_reset=0x7f10011b;

    public static int physical_pass_sync=0x7f100121;

    public static int pref_key_barcode_reticle_height=0x7f100122;

    public static int pref_key_barcode_reticle_width=0x7f100123;

    public static int pref_key_delay_loading_barcode_result=0x7f100124;

    public static int pref_key_enable_barcode_size_check=0x7f100125;

    public static int pref_key_minimum_barcode_width=0x7f100126;

    public static int project_id=0x7f100127;

    public static int purchase_more_or_sync=0x7f100128;

    public static int read_our_faqs=0x7f100129;

    public static int register=0x7f10012a;

    public static int remind_password=0x7f10012b;

    public static int retry=0x7f10012c;

    public static int sample_number=0x7f10012d;

    public static int sample_number_short=0x7f10012e;

    public static int sample_text=0x7f10012f;

    public static int sample_text_short=0x7f100130;

    public static int scan_enter_manualy=0x7f100131;

    public static int scan_physical_pass_subtitle=0x7f100132;

    public static int scan_physical_pass_title=0x7f100133;

    public static int scanning_not_supported=0x7f100134;

    public static int success=0x7f10013c;

    public static int tab_explore=0x7f10013d;

    public static int tab_help=0x7f10013e;

    public static int tab_passes=0x7f10013f;

    public static int tourist_centre_info=0x7f100140;

    public static int tourist_centre_info_url=0x7f100141;

    public static int turn_led_flash_off=0x7f100142;

    public static int turn_led_flash_on=0x7f100143;

    public static int vilnius_pass=0x7f100144;

    public static int vilnius_pass_explore=0x7f100145;

    public static int welcome=0x7f100146;
  }

  public static final class style {
    private style() {}

    public static int AppTheme=0x7f110009;

    public static int BaseMaterialArrowButton=0x7f11011a;

    public static int BaseMaterialButton=0x7f11011b;

    public static int BaseOutlinedArrowButton=0x7f11011c;

    public static int BaseOutlinedButton=0x7f11011d;

    public static int BaseTextButton=0x7f11011e;

    public static int BaseTheme=0x7f11011f;

    public static int ButtonFacebook=0x7f110120;

    public static int ButtonGoogle=0x7f110121;

    public static int MaterialArrowButton=0x7f110139;

    public static int MaterialButton1=0x7f11013a;

    public static int OutlinedArrowButton=0x7f11013b;

    public static int OutlinedButton=0x7f11013c;

    public static int RoundCorners=0x7f11014b;

    public static int TabActivityTheme=0x7f110198;

    public static int TextButton=0x7f110216;
  }
}
