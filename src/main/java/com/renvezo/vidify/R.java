package com.renvezo.vidify;

public final class R {
  private R() {}

  public static final class anim {
    public static final int rotate = 0x7f010021;

    private anim() {}
  }

  public static final class color {
    public static final int black = 0x7f060021;
    public static final int blackTrans = 0x7f060022;
    public static final int blackVeryTrans = 0x7f060023;
    public static final int blue = 0x7f060024;
    public static final int blueTrans = 0x7f060025;
    public static final int dark_grey = 0x7f060047;
    public static final int darkblue = 0x7f060048;
    public static final int green = 0x7f06008b;
    public static final int grey = 0x7f06008c;
    public static final int ic_launcher_background = 0x7f06008f;
    public static final int lightest_red = 0x7f060090;
    public static final int logoRed = 0x7f060091;
    public static final int orange = 0x7f06026e;
    public static final int pink = 0x7f06026f;
    public static final int purple = 0x7f060279;
    public static final int purple_200 = 0x7f06027a;
    public static final int purple_500 = 0x7f06027b;
    public static final int purple_700 = 0x7f06027c;
    public static final int red = 0x7f06027e;
    public static final int red_dark = 0x7f06027f;
    public static final int red_light = 0x7f060280;
    public static final int teal_200 = 0x7f06028d;
    public static final int teal_700 = 0x7f06028e;
    public static final int white = 0x7f060299;
    public static final int whiteTrans = 0x7f06029a;
    public static final int yellow = 0x7f06029b;

    private color() {}
  }

  public static final class drawable {
    public static final int adgame = 0x7f080056;
    public static final int alerticon = 0x7f080059;
    public static final int back_red_oneside = 0x7f08005d;
    public static final int back_transblack = 0x7f08005e;
    public static final int backarrow = 0x7f08005f;
    public static final int backblackallside = 0x7f080060;
    public static final int backblacktransallside = 0x7f080061;
    public static final int backblueallsidetrans = 0x7f080062;
    public static final int backgrey = 0x7f080063;
    public static final int backredallside = 0x7f080064;
    public static final int backvideocontrol = 0x7f080065;
    public static final int black_back_two_side = 0x7f080066;
    public static final int bmdelete = 0x7f080067;
    public static final int bmedit = 0x7f080068;
    public static final int bmplay = 0x7f080069;
    public static final int bmproperties = 0x7f08006a;
    public static final int bmshare = 0x7f08006b;
    public static final int border_grey_text = 0x7f08006c;
    public static final int btnbackred = 0x7f080076;
    public static final int cback = 0x7f080077;
    public static final int ceditblack = 0x7f080078;
    public static final int cfit = 0x7f080079;
    public static final int cforward = 0x7f08007a;
    public static final int cfullscreen = 0x7f08007b;
    public static final int circle = 0x7f08007c;
    public static final int circleselected = 0x7f08007d;
    public static final int clock = 0x7f08007e;
    public static final int close = 0x7f08007f;
    public static final int cmenu = 0x7f080080;
    public static final int cnext = 0x7f080081;
    public static final int cpause = 0x7f080095;
    public static final int cplay = 0x7f080096;
    public static final int cplaylist = 0x7f080097;
    public static final int cprevious = 0x7f080098;
    public static final int crepeatoff = 0x7f080099;
    public static final int crepeaton = 0x7f08009a;
    public static final int cresize = 0x7f08009b;
    public static final int crewind = 0x7f08009c;
    public static final int cunlock = 0x7f08009d;
    public static final int cursor_drawable = 0x7f08009e;
    public static final int czoom = 0x7f0800a2;
    public static final int hcube = 0x7f0800fd;
    public static final int hfolder = 0x7f0800fe;
    public static final int hleftgrey = 0x7f0800ff;
    public static final int hleftred = 0x7f080100;
    public static final int hlist = 0x7f080101;
    public static final int hrightgrey = 0x7f080102;
    public static final int hrightred = 0x7f080103;
    public static final int hvideo = 0x7f080104;
    public static final int ic_launcher_foreground = 0x7f080109;
    public static final int iconaudio = 0x7f080112;
    public static final int iconback = 0x7f080113;
    public static final int iconbooster = 0x7f080114;
    public static final int iconbrightness = 0x7f080115;
    public static final int iconclose = 0x7f080116;
    public static final int iconequalizer = 0x7f080117;
    public static final int iconfolder_blue = 0x7f080118;
    public static final int iconfolder_darkblue = 0x7f080119;
    public static final int iconfolder_green = 0x7f08011a;
    public static final int iconfolder_orange = 0x7f08011b;
    public static final int iconfolder_pink = 0x7f08011c;
    public static final int iconfolder_purple = 0x7f08011d;
    public static final int iconfolder_red = 0x7f08011e;
    public static final int iconfolder_white = 0x7f08011f;
    public static final int iconfolder_yellow = 0x7f080120;
    public static final int iconminus = 0x7f080121;
    public static final int iconmore = 0x7f080122;
    public static final int iconmute = 0x7f080123;
    public static final int iconnight = 0x7f080124;
    public static final int iconpip = 0x7f080125;
    public static final int iconplus = 0x7f080126;
    public static final int iconscreen = 0x7f080127;
    public static final int iconsoundpresent = 0x7f080128;
    public static final int iconspeed = 0x7f080129;
    public static final int iconsubtitle = 0x7f08012a;
    public static final int iconsun = 0x7f08012b;
    public static final int icontimer = 0x7f08012c;
    public static final int iconunmute = 0x7f08012d;
    public static final int image_backward = 0x7f08012e;
    public static final int image_forward = 0x7f08012f;
    public static final int logogif = 0x7f080130;
    public static final int logoicon = 0x7f080131;
    public static final int logoiconnew = 0x7f080132;
    public static final int logopng = 0x7f080133;
    public static final int logopngnew = 0x7f080134;
    public static final int logowhite = 0x7f080135;
    public static final int moreabout = 0x7f080148;
    public static final int moreaboutvc = 0x7f080149;
    public static final int noprofile = 0x7f080155;
    public static final int playbtnback = 0x7f080162;
    public static final int playbtnbacknew = 0x7f080163;
    public static final int ppermission = 0x7f080164;
    public static final int ripple_circle = 0x7f080166;
    public static final int ripple_circle_selected = 0x7f080167;
    public static final int ripple_effect = 0x7f080168;
    public static final int scrollbar = 0x7f080169;
    public static final int scrubber = 0x7f08016a;
    public static final int scrubbernew = 0x7f08016b;
    public static final int search = 0x7f08016c;
    public static final int searchbox = 0x7f08016d;
    public static final int setdefault = 0x7f08016e;
    public static final int sort = 0x7f08016f;

    private drawable() {}
  }

  public static final class id {
    public static final int adView = 0x7f0a0058;
    public static final int allowPermission = 0x7f0a0061;
    public static final int audioBooster = 0x7f0a006a;
    public static final int audioChange = 0x7f0a006b;
    public static final int backBtn = 0x7f0a0070;
    public static final int boosterBar = 0x7f0a007c;
    public static final int boosterText = 0x7f0a007d;
    public static final int bottomController = 0x7f0a007f;
    public static final int bottomSheet = 0x7f0a0080;
    public static final int boxAd = 0x7f0a0085;
    public static final int brightProgressControl = 0x7f0a0086;
    public static final int brightnessDiv = 0x7f0a0087;
    public static final int brightnessText = 0x7f0a0088;
    public static final int bs_delete = 0x7f0a008e;
    public static final int bs_play = 0x7f0a008f;
    public static final int bs_properties = 0x7f0a0090;
    public static final int bs_rename = 0x7f0a0091;
    public static final int bs_share = 0x7f0a0092;
    public static final int bufferingDiv = 0x7f0a0093;
    public static final int cBack = 0x7f0a0095;
    public static final int cMenu = 0x7f0a0096;
    public static final int cRepeat = 0x7f0a0097;
    public static final int closeSearch = 0x7f0a00b4;
    public static final int controlDivBottom = 0x7f0a00bf;
    public static final int controlDivTop = 0x7f0a00c0;
    public static final int controls1 = 0x7f0a00c3;
    public static final int controls2 = 0x7f0a00c4;
    public static final int controls3 = 0x7f0a00c5;
    public static final int controls4 = 0x7f0a00c6;
    public static final int controls5 = 0x7f0a00c7;
    public static final int controls6 = 0x7f0a00c8;
    public static final int controls66 = 0x7f0a00c9;
    public static final int controls8 = 0x7f0a00ca;
    public static final int controls88 = 0x7f0a00cb;
    public static final int controlsDiv = 0x7f0a00cc;
    public static final int cubeRV = 0x7f0a00d1;
    public static final int cvideoPlaylist = 0x7f0a00d6;
    public static final int divFolder = 0x7f0a00ed;
    public static final int eqFrame = 0x7f0a0107;
    public static final int exoLock = 0x7f0a0111;
    public static final int exoUnlock = 0x7f0a0112;
    public static final int exo_backward_img = 0x7f0a0116;
    public static final int exo_duration = 0x7f0a0120;
    public static final int exo_forward_img = 0x7f0a0126;
    public static final int exo_lock = 0x7f0a0129;
    public static final int exo_next = 0x7f0a012d;
    public static final int exo_pause = 0x7f0a0131;
    public static final int exo_play = 0x7f0a0132;
    public static final int exo_position = 0x7f0a0135;
    public static final int exo_prev = 0x7f0a0136;
    public static final int exo_progress = 0x7f0a0137;
    public static final int exo_resize = 0x7f0a013a;
    public static final int exo_unlock = 0x7f0a0147;
    public static final int fName = 0x7f0a014b;
    public static final int fileName = 0x7f0a014e;
    public static final int folderImg = 0x7f0a0160;
    public static final int folderRV = 0x7f0a0161;
    public static final int g2 = 0x7f0a0168;
    public static final int iconBooster = 0x7f0a017c;
    public static final int iconController = 0x7f0a017d;
    public static final int iconEqualizer = 0x7f0a017e;
    public static final int iconMute = 0x7f0a017f;
    public static final int iconNight = 0x7f0a0180;
    public static final int iconPopup = 0x7f0a0181;
    public static final int iconSpeed = 0x7f0a0182;
    public static final int iconSubtitle = 0x7f0a0183;
    public static final int icon_title = 0x7f0a018a;
    public static final int listRV = 0x7f0a01a7;
    public static final int loading = 0x7f0a01a9;
    public static final int mainLayout = 0x7f0a01aa;
    public static final int moreAbout = 0x7f0a01d2;
    public static final int moreAudio = 0x7f0a01d3;
    public static final int morePIP = 0x7f0a01d4;
    public static final int moreSpeed = 0x7f0a01d5;
    public static final int moreSubtitle = 0x7f0a01d6;
    public static final int moreTimer = 0x7f0a01d7;
    public static final int muteText = 0x7f0a01f1;
    public static final int name = 0x7f0a01f2;
    public static final int nextBtn = 0x7f0a01fe;
    public static final int nightMode = 0x7f0a01ff;
    public static final int nightText = 0x7f0a0200;
    public static final int noFiles = 0x7f0a0201;
    public static final int nowPlaying = 0x7f0a020a;
    public static final int playback_icon = 0x7f0a021f;
    public static final int playback_icon_selected = 0x7f0a0220;
    public static final int playerView = 0x7f0a0221;
    public static final int prevBtn = 0x7f0a0224;
    public static final int recycle = 0x7f0a022c;
    public static final int recycleFC = 0x7f0a022d;
    public static final int recycleVC = 0x7f0a022e;
    public static final int recycleVL = 0x7f0a022f;
    public static final int renameVal = 0x7f0a0231;
    public static final int rvIcons = 0x7f0a023b;
    public static final int screenOrientation = 0x7f0a0241;
    public static final int searchDiv = 0x7f0a0247;
    public static final int searchVideo = 0x7f0a0248;
    public static final int searching = 0x7f0a0253;
    public static final int seekDiv = 0x7f0a025b;
    public static final int seekPosition = 0x7f0a025c;
    public static final int seekText = 0x7f0a025d;
    public static final int setDefault = 0x7f0a0264;
    public static final int setSeekDiv = 0x7f0a0265;
    public static final int sizeDiv = 0x7f0a026e;
    public static final int sizeName = 0x7f0a026f;
    public static final int sort = 0x7f0a0277;
    public static final int speedMinus = 0x7f0a027b;
    public static final int speedPlus = 0x7f0a027c;
    public static final int speedVal = 0x7f0a027d;
    public static final int startOver = 0x7f0a028d;
    public static final int subtitleText = 0x7f0a0297;
    public static final int swipeRefresh = 0x7f0a029a;
    public static final int swipeRefreshFC = 0x7f0a029b;
    public static final int swipeRefreshVC = 0x7f0a029c;
    public static final int swipeRefreshVL = 0x7f0a029d;
    public static final int t1 = 0x7f0a029f;
    public static final int topController = 0x7f0a02d1;
    public static final int topDiv = 0x7f0a02d2;
    public static final int topLayoutDiv = 0x7f0a02d3;
    public static final int videoDuration = 0x7f0a02e6;
    public static final int videoImage = 0x7f0a02e7;
    public static final int videoName = 0x7f0a02e8;
    public static final int videoRV = 0x7f0a02e9;
    public static final int videoSize = 0x7f0a02ea;
    public static final int videoTitle = 0x7f0a02eb;
    public static final int video_title = 0x7f0a02ed;
    public static final int volumeDiv = 0x7f0a02f5;
    public static final int volumeProgressControl = 0x7f0a02f6;
    public static final int volumeText = 0x7f0a02f7;
    public static final int ytOverlay = 0x7f0a0302;

    private id() {}
  }

  public static final class layout {
    public static final int activity_folder_videos = 0x7f0d001c;
    public static final int activity_home = 0x7f0d001d;
    public static final int activity_main = 0x7f0d001e;
    public static final int activity_permission = 0x7f0d001f;
    public static final int activity_video_player = 0x7f0d0020;
    public static final int design_booster = 0x7f0d0024;
    public static final int design_bottomvideo = 0x7f0d0027;
    public static final int design_controller = 0x7f0d0028;
    public static final int design_controller_new = 0x7f0d0029;
    public static final int design_files = 0x7f0d002a;
    public static final int design_folder_cube = 0x7f0d002b;
    public static final int design_foldervideos = 0x7f0d002c;
    public static final int design_iconlayout = 0x7f0d002d;
    public static final int design_moreplayer = 0x7f0d0033;
    public static final int design_rename = 0x7f0d003a;
    public static final int design_speed = 0x7f0d003b;
    public static final int design_video_cube = 0x7f0d003e;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0001;
    public static final int ic_launcher_foreground = 0x7f0e0002;
    public static final int ic_launcher_round = 0x7f0e0003;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 0x7f10001c;

    private string() {}
  }

  public static final class style {
    public static final int AlertDialogCustom = 0x7f110002;
    public static final int AlertDialogCustomDark = 0x7f110003;
    public static final int BottomSheetStyle = 0x7f11010f;
    public static final int BottomSheetTheme = 0x7f110110;
    public static final int CustomAlertDialog = 0x7f110114;
    public static final int NegativeButtonStyle = 0x7f11014a;
    public static final int PositiveButtonStyle = 0x7f110159;
    public static final int Rounded = 0x7f110179;
    public static final int RoundedCube = 0x7f11017a;
    public static final int RoundedTime = 0x7f11017b;
    public static final int SheetDialog = 0x7f1101bf;
    public static final int Theme_Vidify = 0x7f1102de;
    public static final int Theme_Vidify_NoActionNoStatus = 0x7f1102df;
    public static final int designSeekBar = 0x7f1104a1;
    public static final int videoDialog = 0x7f1104a2;

    private style() {}
  }
}
