package com.telvato.sdk;

/**
 * 资源文件工具类
 */
public final class R
{

	public static final class anim
	{
		public static int down_in = 0x7f01001c;
		public static int down_out = 0x7f01001d;
		public static int fade_in = 0x7f01001e;
		public static int fade_out = 0x7f01001f;
		public static int left_out = 0x7f010021;
		public static int right_in = 0x7f010031;
		public static int top_in = 0x7f010032;
		public static int top_out = 0x7f010033;

		private anim()
		{
		}
	}

	/**
	 * 自定义控件属性
	 */
	public static final class attr
	{
		public static int horizontalSpace = 0x7f03023c;//自定义水平空隙
		public static int vertivalSpace = 0x7f0304e7;//自定义垂直空隙
		public static int vsl_animDuration = 0x7f0304ef;
		public static int vsl_isCusDuration = 0x7f0304f0;
		public static int vsl_sleepTime = 0x7f0304f1;

		private attr()
		{
		}
	}

	public static final class color
	{
		public static int aliceblue = 0x7f05001b;
		public static int antiquewhite = 0x7f05001e;
		public static int aqua = 0x7f05001f;
		public static int aquamarine = 0x7f050020;
		public static int azure = 0x7f050021;
		public static int beige = 0x7f050026;
		public static int bisque = 0x7f050027;
		public static int black = 0x7f050028;
		public static int blanchedalmond = 0x7f050029;
		public static int blueviolet = 0x7f05002a;
		public static int brown = 0x7f050031;
		public static int burlywood = 0x7f050036;
		public static int cadetblue = 0x7f050039;
		public static int chartreuse = 0x7f050040;
		public static int chocolate = 0x7f050041;
		public static int colorDeafault = 0x7f050042;
		public static int coral = 0x7f05005b;
		public static int cornflowerblue = 0x7f05005c;
		public static int cornsilk = 0x7f05005d;
		public static int crimson = 0x7f05005e;
		public static int cyan = 0x7f05005f;
		public static int darkblue = 0x7f050060;
		public static int darkcyan = 0x7f050061;
		public static int darkgoldenrod = 0x7f050062;
		public static int darkgray = 0x7f050063;
		public static int darkgreen = 0x7f050064;
		public static int darkgrey = 0x7f050065;
		public static int darkkhaki = 0x7f050066;
		public static int darkmagenta = 0x7f050067;
		public static int darkolivegreen = 0x7f050068;
		public static int darkorange = 0x7f050069;
		public static int darkorchid = 0x7f05006a;
		public static int darkred = 0x7f05006b;
		public static int darksalmon = 0x7f05006c;
		public static int darkseagreen = 0x7f05006d;
		public static int darkslateblue = 0x7f05006e;
		public static int darkslategray = 0x7f05006f;
		public static int darkslategrey = 0x7f050070;
		public static int darkturquoise = 0x7f050071;
		public static int darkviolet = 0x7f050072;
		public static int deeppink = 0x7f050073;
		public static int deepskyblue = 0x7f050074;
		public static int dimgray = 0x7f05009f;
		public static int dimgrey = 0x7f0500a0;
		public static int dodgerblue = 0x7f0500a1;
		public static int firebrick = 0x7f0500a4;
		public static int floralwhite = 0x7f0500a5;
		public static int forestgreen = 0x7f0500a8;
		public static int fuchsia = 0x7f0500a9;
		public static int gainsboro = 0x7f0500aa;
		public static int ghostwhite = 0x7f0500ab;
		public static int gold = 0x7f0500ac;
		public static int goldenrod = 0x7f0500ad;
		public static int gray = 0x7f0500ae;
		public static int green = 0x7f0500af;
		public static int greenyellow = 0x7f0500b0;
		public static int grey = 0x7f0500b1;
		public static int honeydew = 0x7f0500b4;
		public static int hotpink = 0x7f0500b5;
		public static int indianred = 0x7f0500b6;
		public static int indigo = 0x7f0500b7;
		public static int ivory = 0x7f0500b8;
		public static int khaki = 0x7f0500b9;
		public static int lavender = 0x7f0500ba;
		public static int lavenderblush = 0x7f0500bb;
		public static int lawngreen = 0x7f0500bc;
		public static int lemonchiffon = 0x7f0500bd;
		public static int lightblue = 0x7f0500be;
		public static int lightcoral = 0x7f0500bf;
		public static int lightcyan = 0x7f0500c0;
		public static int lightgoldenrodyellow = 0x7f0500c1;
		public static int lightgray = 0x7f0500c2;
		public static int lightgreen = 0x7f0500c3;
		public static int lightgrey = 0x7f0500c4;
		public static int lightpink = 0x7f0500c5;
		public static int lightsalmon = 0x7f0500c6;
		public static int lightseagreen = 0x7f0500c7;
		public static int lightskyblue = 0x7f0500c8;
		public static int lightslategray = 0x7f0500c9;
		public static int lightslategrey = 0x7f0500ca;
		public static int lightsteelblue = 0x7f0500cb;
		public static int lightyellow = 0x7f0500cc;
		public static int lime = 0x7f0500cd;
		public static int limegreen = 0x7f0500ce;
		public static int linen = 0x7f0500cf;
		public static int magenta = 0x7f05026d;
		public static int maroon = 0x7f05026e;
		public static int mediumaquamarine = 0x7f05030b;
		public static int mediumblue = 0x7f05030c;
		public static int mediumorchid = 0x7f05030d;
		public static int mediumpurple = 0x7f05030e;
		public static int mediumseagreen = 0x7f05030f;
		public static int mediumslateblue = 0x7f050310;
		public static int mediumspringgreen = 0x7f050311;
		public static int mediumturquoise = 0x7f050312;
		public static int mediumvioletred = 0x7f050313;
		public static int midnightblue = 0x7f050314;
		public static int mintcream = 0x7f050315;
		public static int mistyrose = 0x7f050316;
		public static int moccasin = 0x7f050317;
		public static int navajowhite = 0x7f05034f;
		public static int navy = 0x7f050350;
		public static int oldlace = 0x7f050354;
		public static int olive = 0x7f050355;
		public static int olivedrab = 0x7f050356;
		public static int orange = 0x7f050357;
		public static int orangered = 0x7f050358;
		public static int orchid = 0x7f050359;
		public static int palegoldenrod = 0x7f05035a;
		public static int palegreen = 0x7f05035b;
		public static int paleturquoise = 0x7f05035c;
		public static int palevioletred = 0x7f05035d;
		public static int papayawhip = 0x7f05035e;
		public static int peachpuff = 0x7f05035f;
		public static int peru = 0x7f050360;
		public static int pink = 0x7f050361;
		public static int plum = 0x7f050362;
		public static int powderblue = 0x7f050363;
		public static int purple = 0x7f05036c;
		public static int red = 0x7f05036d;
		public static int rosybrown = 0x7f050370;
		public static int royalblue = 0x7f050371;
		public static int saddlebrown = 0x7f050372;
		public static int salmon = 0x7f050373;
		public static int sandybrown = 0x7f050374;
		public static int seagreen = 0x7f050375;
		public static int seashell = 0x7f050376;
		public static int sienna = 0x7f05037b;
		public static int silver = 0x7f05037c;
		public static int skyblue = 0x7f05037d;
		public static int slateblue = 0x7f05037e;
		public static int slategray = 0x7f05037f;
		public static int slategrey = 0x7f050380;
		public static int snow = 0x7f050381;
		public static int springgreen = 0x7f050382;
		public static int steelblue = 0x7f050384;
		public static int tan = 0x7f05038b;
		public static int teal = 0x7f05038c;
		public static int thistle = 0x7f05038d;
		public static int tomato = 0x7f05038e;
		public static int transparent = 0x7f050391;
		public static int turquoise = 0x7f050392;
		public static int userA = 0x7f050393;
		public static int violet = 0x7f050394;
		public static int wheat = 0x7f050395;
		public static int white = 0x7f050396;
		public static int whitesmoke = 0x7f050397;
		public static int yellow = 0x7f050398;

		private color()
		{
		}
	}

	public static final class drawable
	{
		public static int qin_loading = 0x7f07010b;
		public static int rect_blue_btn_bg = 0x7f07010c;
		public static int rect_grey_btn_bg = 0x7f07010d;
		public static int rect_red_btn_bg = 0x7f07010e;
		public static int rect_white_bg = 0x7f07010f;

		private drawable()
		{
		}
	}

	public static final class id
	{
		public static int bar = 0x7f08005f;
		public static int btn_cancle = 0x7f080072;
		public static int btn_ok = 0x7f080073;
		public static int circle_view = 0x7f080087;
		public static int confirmButton = 0x7f080099;
		public static int exitButton = 0x7f0800d7;
		public static int iv_logo = 0x7f08010c;
		public static int layout_notice = 0x7f080112;
		public static int textLabel = 0x7f0801f3;
		public static int titleLabel = 0x7f080204;
		public static int tv_load_dialog = 0x7f080213;
		public static int tv_msg = 0x7f080214;
		public static int view_line = 0x7f08021d;

		private id()
		{
		}
	}

	public static final class layout
	{
		public static int cake_show_dialog_layout = 0x7f0b001e;
		public static int download_circle_dialog_layout = 0x7f0b0034;
		public static int resolve_dialog = 0x7f0b007a;
		public static int smallcake_utils_loading_dialog = 0x7f0b007e;
		public static int user_agreement_dialog_layout = 0x7f0b0080;

		private layout()
		{
		}
	}

	public static final class string
	{
		// 取消
		public static int cancle = 0x7f100030;
		// 确定
		public static int confirm = 0x7f10005e;
		public static int copy_success = 0x7f10005f;
		public static int data_is_null = 0x7f100060;
		public static int data_loading = 0x7f100061;
		public static int link_is_empty = 0x7f100074;
		public static int loading = 0x7f100075;
		// 剪切板内容为空
		public static int your_clipboard_is_null = 0x7f1000e7;

		private string()
		{
		}
	}

	public static final class style
	{
		public static int AnimDownInTopOut = 0x7f110002;
		public static int AnimRightInLeftOut = 0x7f110003;
		public static int OrangeNoticeText = 0x7f11013c;
		public static int Theme_Ios_Dialog = 0x7f110233;
		public static int Theme_Loading_Dialog = 0x7f110234;

		private style()
		{
		}
	}

	public static final class styleable
	{
		public static int AutoNewLineLayout_horizontalSpace = 0x00000000;
		public static int AutoNewLineLayout_vertivalSpace = 0x00000001;
		public static int VerticalScrollLayout_vsl_animDuration = 0x00000000;
		public static int VerticalScrollLayout_vsl_isCusDuration = 0x00000001;
		public static int VerticalScrollLayout_vsl_sleepTime = 0x00000002;
		public static int[] AutoNewLineLayout = { 0x7f03023c, 0x7f0304e7 };
		public static int[] VerticalScrollLayout = { 0x7f0304ef, 0x7f0304f0, 0x7f0304f1 };

		private styleable()
		{
		}
	}

	public static final class xml
	{
		public static int file_paths = 0x7f130002;
		public static int filepaths = 0x7f130003;

		private xml()
		{
		}
	}

	private R()
	{
	}
}
