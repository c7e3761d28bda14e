package com.obdavel;

public final class R {
  private R() {}

  public static final class anim {
    public static int animation_enter = 2130771980;

    public static int animation_leave = 2130771981;

    public static int animation_right_in = 2130771982;

    public static int animation_right_out = 2130771983;

    private anim() {}
  }

  public static final class color {
    public static int aluminum = 2131034139;

    public static int bg_color = 2131034146;

    public static int black = 2131034147;

    public static int blue = 2131034148;

    public static int blue_btn_bg_pressed_color = 2131034149;

    public static int colorAccent = 2131034164;

    public static int colorPrimaryDark = 2131034165;

    public static int grey = 2131034223;

    public static int off_white = 2131034882;

    public static int purple_200 = 2131034891;

    public static int text_colors = 2131034904;

    public static int white = 2131034907;

    private color() {}
  }

  public static final class dimen {
    public static int dp_10 = 2131099792;

    public static int margin_10 = 2131100194;

    public static int margin_15 = 2131100195;

    public static int margin_20 = 2131100196;

    public static int margin_30 = 2131100197;

    public static int margin_40 = 2131100198;

    public static int margin_5 = 2131100199;

    public static int margin_50 = 2131100200;

    private dimen() {}
  }

  public static final class drawable {
    public static int appscreen = 2131165303;

    public static int circle_shape_white = 2131165314;

    public static int edit_border = 2131165339;

    public static int gradient_bg = 2131165342;

    public static int ic_close = 2131165352;

    public static int ic_launcher_background = 2131165354;

    public static int ic_location = 2131165355;

    public static int img_illustration = 2131165364;

    public static int lionlogo = 2131165366;

    public static int maharashtralogo = 2131165378;

    public static int nav_activated_background = 2131165426;

    public static int nav_default_bg = 2131165427;

    public static int rect_upper = 2131165442;

    public static int round_corner_bg = 2131165443;

    public static int rounded_button_gradient_bg = 2131165444;

    public static int shape_rectangle_border = 2131165445;

    public static int stpl_png_logo = 2131165446;

    public static int user_profile = 2131165450;

    public static int vtr_call = 2131165451;

    public static int vtr_circle_arrow = 2131165452;

    public static int vtr_close = 2131165453;

    public static int vtr_menu = 2131165454;

    public static int vtr_qrtp = 2131165455;

    public static int vtr_setting_menu = 2131165456;

    public static int vtr_sync = 2131165457;

    public static int vtr_truck = 2131165458;

    public static int vtr_user = 2131165459;

    private drawable() {}
  }

  public static final class font {
    public static int open_sans_regular = 2131230720;

    public static int opensansbold = 2131230721;

    public static int opensanscondensedlight = 2131230722;

    public static int sansation_regular = 2131230723;

    public static int segoe_ui = 2131230724;

    public static int segoebold = 2131230725;

    public static int serif_regular = 2131230726;

    private font() {}
  }

  public static final class id {
    public static int a = 2131296270;

    public static int appbar = 2131296339;

    public static int btn_dialog = 2131296358;

    public static int btn_download = 2131296359;

    public static int btn_next = 2131296360;

    public static int btn_upload_animal = 2131296361;

    public static int content1 = 2131296390;

    public static int crd = 2131296398;

    public static int drawer_layout = 2131296433;

    public static int etpDistrict = 2131296449;

    public static int get_key = 2131296471;

    public static int header = 2131296480;

    public static int img_barcode = 2131296496;

    public static int img_close = 2131296497;

    public static int img_logo = 2131296498;

    public static int img_menu = 2131296499;

    public static int img_sync = 2131296500;

    public static int inv_no = 2131296505;

    public static int invoice = 2131296507;

    public static int l1 = 2131296514;

    public static int lblDestination = 2131296517;

    public static int lblMineralValidity = 2131296518;

    public static int lblPlotAddress = 2131296519;

    public static int lblPlotName = 2131296520;

    public static int lblPlotOder = 2131296521;

    public static int lblPlotOwnerName = 2131296522;

    public static int linPromo = 2131296527;

    public static int linear = 2131296530;

    public static int lnr = 2131296533;

    public static int lnrApprovedQuantity = 2131296534;

    public static int lnrBarcode = 2131296535;

    public static int lnrDeleveryChalan = 2131296536;

    public static int lnrDistrictEtp = 2131296537;

    public static int lnrEndDestinationName = 2131296538;

    public static int lnrEndDestinationTime = 2131296539;

    public static int lnrEndLatLong = 2131296540;

    public static int lnrEtpDistrictName = 2131296541;

    public static int lnrPlotAddress = 2131296542;

    public static int lnrPrivacy = 2131296543;

    public static int lnrScheme = 2131296544;

    public static int lnrStartLatLong = 2131296545;

    public static int lnr_bottom_tip = 2131296546;

    public static int lnr_drawer_profile = 2131296547;

    public static int lnr_language = 2131296548;

    public static int lnr_left = 2131296549;

    public static int lnr_lgoin = 2131296550;

    public static int lnr_login = 2131296551;

    public static int lnr_logout = 2131296552;

    public static int lnr_maha = 2131296553;

    public static int lnr_otp_btn = 2131296554;

    public static int lnr_password = 2131296555;

    public static int lnr_top = 2131296556;

    public static int lnr_up = 2131296557;

    public static int main_toolbar_title = 2131296559;

    public static int mobile = 2131296588;

    public static int name = 2131296620;

    public static int nav_profile = 2131296621;

    public static int nav_setting = 2131296622;

    public static int nav_view = 2131296623;

    public static int num1 = 2131296642;

    public static int num2 = 2131296643;

    public static int num3 = 2131296644;

    public static int num4 = 2131296645;

    public static int num5 = 2131296646;

    public static int paste = 2131296676;

    public static int plot_name = 2131296682;

    public static int progressBar = 2131296687;

    public static int quantity = 2131296690;

    public static int radio_group = 2131296692;

    public static int rdo_english = 2131296694;

    public static int rdo_guj = 2131296695;

    public static int rdo_hindi = 2131296696;

    public static int rdo_kn = 2131296697;

    public static int rdo_marathi = 2131296698;

    public static int rdo_tel = 2131296699;

    public static int rv_list = 2131296709;

    public static int sign_in = 2131296740;

    public static int srcollview = 2131296761;

    public static int taluka = 2131296788;

    public static int text_dialog = 2131296798;

    public static int title = 2131296809;

    public static int title1 = 2131296810;

    public static int toolbar = 2131296814;

    public static int toolbar_title = 2131296815;

    public static int tx_invoice_time = 2131296830;

    public static int tx_invoice_validity = 2131296831;

    public static int txtBalanceeQty = 2131296832;

    public static int txtDistrictEtp = 2131296833;

    public static int txtDriverName = 2131296834;

    public static int txtEndDestination = 2131296835;

    public static int txtEndInvoiceValidity = 2131296836;

    public static int txtEndLat = 2131296837;

    public static int txtEndLong = 2131296838;

    public static int txtOrderValidity = 2131296839;

    public static int txtPlotAddress = 2131296840;

    public static int txtPlotOrder = 2131296841;

    public static int txtPlotOwnerName = 2131296842;

    public static int txtProgress = 2131296843;

    public static int txtRoyaltyTp = 2131296844;

    public static int txtScheme = 2131296845;

    public static int txtStartLat = 2131296846;

    public static int txtStartLong = 2131296847;

    public static int txtSubTitle = 2131296848;

    public static int txtTotalQty = 2131296849;

    public static int txtUsedQty = 2131296850;

    public static int txt_address = 2131296851;

    public static int txt_barcode = 2131296852;

    public static int txt_deliveryno = 2131296853;

    public static int txt_destination = 2131296854;

    public static int txt_distance = 2131296855;

    public static int txt_district_entry = 2131296856;

    public static int txt_driver_name = 2131296857;

    public static int txt_edit_mobile = 2131296858;

    public static int txt_info = 2131296859;

    public static int txt_invoice = 2131296860;

    public static int txt_khanij = 2131296861;

    public static int txt_maha = 2131296862;

    public static int txt_material = 2131296863;

    public static int txt_mob = 2131296864;

    public static int txt_mobile = 2131296865;

    public static int txt_name = 2131296866;

    public static int txt_otp = 2131296867;

    public static int txt_quantity_title = 2131296868;

    public static int txt_username = 2131296869;

    public static int txt_valid_frm = 2131296870;

    public static int txt_valid_upto = 2131296871;

    public static int txt_vehicle = 2131296872;

    public static int txt_venue = 2131296873;

    public static int valid_frm = 2131296879;

    public static int valid_upto = 2131296880;

    public static int vehicle = 2131296881;

    public static int viewApprovedQuantity = 2131296883;

    public static int viewDeleveryChalan = 2131296884;

    public static int viewEndLatLong = 2131296885;

    public static int viewEtpDistrictName = 2131296886;

    public static int viewPlotAddress = 2131296887;

    public static int viewStartLatLong = 2131296888;

    public static int vwDistrictEtp = 2131296897;

    public static int vwEndDestinationName = 2131296898;

    public static int vwEndDestinationTime = 2131296899;

    public static int webView = 2131296900;

    private id() {}
  }

  public static final class layout {
    public static int activity_login = 2131492892;

    public static int activity_main = 2131492893;

    public static int activity_settings = 2131492894;

    public static int activity_sync = 2131492895;

    public static int aled = 2131492896;

    public static int dialog_language = 2131492913;

    public static int language_setting = 2131492916;

    public static int layout_dashboard = 2131492917;

    public static int nav_header_dashboard = 2131492969;

    public static int privacywebview = 2131492976;

    public static int profile_layout = 2131492977;

    public static int progress_dialog = 2131492978;

    public static int recyclerview_adapter = 2131492979;

    public static int splash = 2131492983;

    public static int tpinfo = 2131492985;

    private layout() {}
  }

  public static final class menu {
    public static int activity_main_drawer = 2131623936;

    public static int menu = 2131623937;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;

    private mipmap() {}
  }

  public static final class raw {
    public static int no_sound = 2131820544;

    private raw() {}
  }

  public static final class string {
    public static int alert_location_setting = 2131886107;

    public static int app_name = 2131886109;

    public static int data_synking = 2131886147;

    public static int destination = 2131886149;

    public static int district_etp = 2131886150;

    public static int download = 2131886151;

    public static int name_of_khanpatta_retighat_plot = 2131886278;

    public static int royalty_tp = 2131886284;

    public static int sr_latitude = 2131886291;

    public static int str_3_times_wrong_key = 2131886293;

    public static int str_accept = 2131886294;

    public static int str_alert = 2131886295;

    public static int str_app_blocked = 2131886296;

    public static int str_application_blocked = 2131886297;

    public static int str_balance = 2131886298;

    public static int str_blocked = 2131886299;

    public static int str_cancle = 2131886300;

    public static int str_choose_language = 2131886301;

    public static int str_cmp_name = 2131886302;

    public static int str_collector_s_office = 2131886303;

    public static int str_consumer_place_to_go = 2131886304;

    public static int str_deleveryno = 2131886305;

    public static int str_distance_km = 2131886306;

    public static int str_do_u_want_logout = 2131886307;

    public static int str_driver_name = 2131886308;

    public static int str_driver_name_colon = 2131886309;

    public static int str_driver_name_mobile = 2131886310;

    public static int str_end_location = 2131886311;

    public static int str_english = 2131886312;

    public static int str_entry_district = 2131886313;

    public static int str_etp = 2131886314;

    public static int str_etp_heading = 2131886315;

    public static int str_fetching_data_take_few_minits = 2131886316;

    public static int str_gaun_khaniz_vahtuk_parwana = 2131886317;

    public static int str_get_otp = 2131886318;

    public static int str_gps_is_not_enabled = 2131886319;

    public static int str_gps_setting = 2131886320;

    public static int str_gujrati = 2131886321;

    public static int str_hindi = 2131886322;

    public static int str_internet_connection = 2131886323;

    public static int str_invalid_otp = 2131886324;

    public static int str_invoic_no_colon = 2131886325;

    public static int str_jilhadhikari_karyalaya = 2131886326;

    public static int str_kannad = 2131886327;

    public static int str_language_setting = 2131886328;

    public static int str_location_msg = 2131886329;

    public static int str_login = 2131886330;

    public static int str_login_text = 2131886331;

    public static int str_logout = 2131886332;

    public static int str_longitude = 2131886333;

    public static int str_maha = 2131886334;

    public static int str_mahakhanij = 2131886335;

    public static int str_maharashtra = 2131886336;

    public static int str_marathi = 2131886337;

    public static int str_mineral_minor_validity = 2131886338;

    public static int str_mineral_order_number = 2131886339;

    public static int str_mineral_quantity = 2131886340;

    public static int str_mineral_validity = 2131886341;

    public static int str_mining_department = 2131886342;

    public static int str_mob_no_nt_reg = 2131886343;

    public static int str_mob_number = 2131886344;

    public static int str_mobile_nuber_is_not_valid = 2131886345;

    public static int str_name_address_of_plot_owner = 2131886346;

    public static int str_name_of_plot_owner = 2131886347;

    public static int str_name_of_project_contractor = 2131886348;

    public static int str_no = 2131886349;

    public static int str_notification_not_avail = 2131886350;

    public static int str_ok = 2131886351;

    public static int str_order_number = 2131886352;

    public static int str_otp_expired = 2131886353;

    public static int str_otp_sent_successfully = 2131886354;

    public static int str_paste = 2131886355;

    public static int str_place_to_go = 2131886356;

    public static int str_please_wait = 2131886357;

    public static int str_plot_address = 2131886358;

    public static int str_plz_eneter_otp = 2131886359;

    public static int str_plz_enter_mobile_number = 2131886360;

    public static int str_plz_enter_valid_key = 2131886361;

    public static int str_plz_enter_valid_mobile = 2131886362;

    public static int str_privacy_policy = 2131886363;

    public static int str_profile = 2131886364;

    public static int str_project_name = 2131886365;

    public static int str_quantity = 2131886366;

    public static int str_quantity_brass = 2131886367;

    public static int str_quantity_cubic = 2131886368;

    public static int str_quantity_ton = 2131886369;

    public static int str_receipt_invoice_number = 2131886370;

    public static int str_receipt_invoice_numberd = 2131886371;

    public static int str_receipt_issued_date_and_time = 2131886372;

    public static int str_receipt_validity_date_and_time = 2131886373;

    public static int str_receipt_validity_date_and_timeend = 2131886374;

    public static int str_reject = 2131886375;

    public static int str_resend_otp = 2131886376;

    public static int str_revenue_and_forest_department = 2131886377;

    public static int str_scheme = 2131886378;

    public static int str_secondary_mineral_transport_license = 2131886379;

    public static int str_secondary_mineral_transport_license_title = 2131886380;

    public static int str_secondary_mineral_transport_license_title_royalty = 2131886381;

    public static int str_secondary_mineral_type = 2131886382;

    public static int str_secondary_plot_names = 2131886383;

    public static int str_secondary_plot_owner_name = 2131886384;

    public static int str_seconds = 2131886385;

    public static int str_service_excepion = 2131886386;

    public static int str_setting = 2131886387;

    public static int str_settings = 2131886388;

    public static int str_signing_in = 2131886389;

    public static int str_some_permission_denied = 2131886390;

    public static int str_something_went_wrong = 2131886391;

    public static int str_start_location = 2131886392;

    public static int str_sync_completed_successfully = 2131886393;

    public static int str_taluka_and_district = 2131886394;

    public static int str_telgu = 2131886395;

    public static int str_total = 2131886396;

    public static int str_used = 2131886397;

    public static int str_valid_from = 2131886398;

    public static int str_valid_upto = 2131886399;

    public static int str_vehicle_no_colon = 2131886400;

    public static int str_vehicle_number = 2131886401;

    public static int str_vehicle_number_type = 2131886402;

    public static int str_yes = 2131886403;

    public static int str_your_app_is_locked = 2131886404;

    public static int str_your_app_is_locked_wait_for_10_minits = 2131886405;

    public static int upload = 2131886406;

    public static int upload_msg = 2131886407;

    private string() {}
  }

  public static final class style {
    public static int AlertDialogCustom = 2131951618;

    public static int AlertDialogTheme = 2131951619;

    public static int AppCompatAlertDialogStyle = 2131951629;

    public static int CustomMaterialDialog = 2131951909;

    public static int CustomTheme = 2131951910;

    public static int MySnackBarStyle = 2131951931;

    public static int NavigationTheme = 2131951932;

    public static int Theme_ObdaVel = 2131952174;

    public static int TitleDialogTextStyle = 2131952367;

    public static int Widget_App_SnackbarButton = 2131952368;

    public static int text_16_opensans = 2131952753;

    public static int text_18_toolbar = 2131952754;

    public static int text_8_opensans = 2131952755;

    private style() {}
  }

  public static final class xml {
    public static int network_security_config = 2132082688;

    private xml() {}
  }
}
