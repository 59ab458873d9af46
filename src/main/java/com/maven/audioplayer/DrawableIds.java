/*
 * Names 205 fixed int values, one per line, running 0x7F020000 through 0x7F0200CC in order. Each
 * name is its own value written in hexadecimal, so a new entry must keep the two in step by hand.
 * The class has no methods and no state. Each field is static final and set from a literal, so
 * Java treats it as a compile-time constant and copies the number into any class that reads it. A
 * changed value therefore reaches those classes only when they are recompiled too.
 */
package com.maven.audioplayer;

/**
 * The class is final and holds only static constants, so the values are read through the class
 * name and an instance would carry nothing.
 */
public final class DrawableIds {
	/**
	 * Base of the run: the top byte 0x7F is 127 × 16777216 = 2130706432, and the second byte 0x02
	 * adds 2 × 65536 = 131072, giving 2130837504. Each later line adds one to this.
	 */
	public static final int ID_7F020000=2130837504;
	public static final int ID_7F020001=2130837505;
	public static final int ID_7F020002=2130837506;
	public static final int ID_7F020003=2130837507;
	public static final int ID_7F020004=2130837508;
	public static final int ID_7F020005=2130837509;
	public static final int ID_7F020006=2130837510;
	public static final int ID_7F020007=2130837511;
	public static final int ID_7F020008=2130837512;
	public static final int ID_7F020009=2130837513;
	/**
	 * The suffix is hex, not decimal: 0x0A is 10, so the value is 2130837504 + 10 = 2130837514.
	 * Reading 0A as anything but ten gives the wrong value.
	 */
	public static final int ID_7F02000A=2130837514;
	public static final int ID_7F02000B=2130837515;
	public static final int ID_7F02000C=2130837516;
	public static final int ID_7F02000D=2130837517;
	public static final int ID_7F02000E=2130837518;
	public static final int ID_7F02000F=2130837519;
	/**
	 * 0x10 is 16, so this value is 2130837504 + 16 = 2130837520, and it sits six lines after
	 * ID_7F02000A, not ten.
	 */
	public static final int ID_7F020010=2130837520;
	public static final int ID_7F020011=2130837521;
	public static final int ID_7F020012=2130837522;
	public static final int ID_7F020013=2130837523;
	public static final int ID_7F020014=2130837524;
	public static final int ID_7F020015=2130837525;
	public static final int ID_7F020016=2130837526;
	public static final int ID_7F020017=2130837527;
	public static final int ID_7F020018=2130837528;
	public static final int ID_7F020019=2130837529;
	public static final int ID_7F02001A=2130837530;
	public static final int ID_7F02001B=2130837531;
	public static final int ID_7F02001C=2130837532;
	public static final int ID_7F02001D=2130837533;
	public static final int ID_7F02001E=2130837534;
	public static final int ID_7F02001F=2130837535;
	/**
	 * 0x20 is 32, giving 2130837504 + 32 = 2130837536. The low two bytes hold the running count,
	 * and the second byte stays 0x02 throughout this class.
	 */
	public static final int ID_7F020020=2130837536;
	public static final int ID_7F020021=2130837537;
	public static final int ID_7F020022=2130837538;
	public static final int ID_7F020023=2130837539;
	public static final int ID_7F020024=2130837540;
	public static final int ID_7F020025=2130837541;
	public static final int ID_7F020026=2130837542;
	public static final int ID_7F020027=2130837543;
	public static final int ID_7F020028=2130837544;
	public static final int ID_7F020029=2130837545;
	public static final int ID_7F02002A=2130837546;
	public static final int ID_7F02002B=2130837547;
	public static final int ID_7F02002C=2130837548;
	public static final int ID_7F02002D=2130837549;
	public static final int ID_7F02002E=2130837550;
	public static final int ID_7F02002F=2130837551;
	/**
	 * 0x30 is 48, giving 2130837504 + 48 = 2130837552.
	 */
	public static final int ID_7F020030=2130837552;
	public static final int ID_7F020031=2130837553;
	public static final int ID_7F020032=2130837554;
	public static final int ID_7F020033=2130837555;
	public static final int ID_7F020034=2130837556;
	public static final int ID_7F020035=2130837557;
	public static final int ID_7F020036=2130837558;
	public static final int ID_7F020037=2130837559;
	public static final int ID_7F020038=2130837560;
	public static final int ID_7F020039=2130837561;
	public static final int ID_7F02003A=2130837562;
	public static final int ID_7F02003B=2130837563;
	public static final int ID_7F02003C=2130837564;
	public static final int ID_7F02003D=2130837565;
	public static final int ID_7F02003E=2130837566;
	public static final int ID_7F02003F=2130837567;
	/**
	 * 0x40 is 64, giving 2130837504 + 64 = 2130837568. This is the 65th constant, since counting
	 * starts at 0x00.
	 */
	public static final int ID_7F020040=2130837568;
	public static final int ID_7F020041=2130837569;
	public static final int ID_7F020042=2130837570;
	public static final int ID_7F020043=2130837571;
	public static final int ID_7F020044=2130837572;
	public static final int ID_7F020045=2130837573;
	public static final int ID_7F020046=2130837574;
	public static final int ID_7F020047=2130837575;
	public static final int ID_7F020048=2130837576;
	public static final int ID_7F020049=2130837577;
	public static final int ID_7F02004A=2130837578;
	public static final int ID_7F02004B=2130837579;
	public static final int ID_7F02004C=2130837580;
	public static final int ID_7F02004D=2130837581;
	public static final int ID_7F02004E=2130837582;
	public static final int ID_7F02004F=2130837583;
	public static final int ID_7F020050=2130837584;
	public static final int ID_7F020051=2130837585;
	public static final int ID_7F020052=2130837586;
	public static final int ID_7F020053=2130837587;
	public static final int ID_7F020054=2130837588;
	public static final int ID_7F020055=2130837589;
	public static final int ID_7F020056=2130837590;
	public static final int ID_7F020057=2130837591;
	public static final int ID_7F020058=2130837592;
	public static final int ID_7F020059=2130837593;
	public static final int ID_7F02005A=2130837594;
	public static final int ID_7F02005B=2130837595;
	public static final int ID_7F02005C=2130837596;
	public static final int ID_7F02005D=2130837597;
	public static final int ID_7F02005E=2130837598;
	public static final int ID_7F02005F=2130837599;
	public static final int ID_7F020060=2130837600;
	public static final int ID_7F020061=2130837601;
	public static final int ID_7F020062=2130837602;
	public static final int ID_7F020063=2130837603;
	/**
	 * 0x64 is 100, giving 2130837504 + 100 = 2130837604, the 101st value counting the base as
	 * zero.
	 */
	public static final int ID_7F020064=2130837604;
	public static final int ID_7F020065=2130837605;
	public static final int ID_7F020066=2130837606;
	public static final int ID_7F020067=2130837607;
	public static final int ID_7F020068=2130837608;
	public static final int ID_7F020069=2130837609;
	public static final int ID_7F02006A=2130837610;
	public static final int ID_7F02006B=2130837611;
	public static final int ID_7F02006C=2130837612;
	public static final int ID_7F02006D=2130837613;
	public static final int ID_7F02006E=2130837614;
	public static final int ID_7F02006F=2130837615;
	public static final int ID_7F020070=2130837616;
	public static final int ID_7F020071=2130837617;
	public static final int ID_7F020072=2130837618;
	public static final int ID_7F020073=2130837619;
	public static final int ID_7F020074=2130837620;
	public static final int ID_7F020075=2130837621;
	public static final int ID_7F020076=2130837622;
	public static final int ID_7F020077=2130837623;
	public static final int ID_7F020078=2130837624;
	public static final int ID_7F020079=2130837625;
	public static final int ID_7F02007A=2130837626;
	public static final int ID_7F02007B=2130837627;
	public static final int ID_7F02007C=2130837628;
	public static final int ID_7F02007D=2130837629;
	public static final int ID_7F02007E=2130837630;
	public static final int ID_7F02007F=2130837631;
	/**
	 * 0x80 is 128 in the low bytes only. The top byte is still 0x7F, so the int stays positive; an
	 * int is negative only when its top bit is set, as in 0x80000000 = -2147483648.
	 */
	public static final int ID_7F020080=2130837632;
	public static final int ID_7F020081=2130837633;
	public static final int ID_7F020082=2130837634;
	public static final int ID_7F020083=2130837635;
	public static final int ID_7F020084=2130837636;
	public static final int ID_7F020085=2130837637;
	public static final int ID_7F020086=2130837638;
	public static final int ID_7F020087=2130837639;
	public static final int ID_7F020088=2130837640;
	public static final int ID_7F020089=2130837641;
	public static final int ID_7F02008A=2130837642;
	public static final int ID_7F02008B=2130837643;
	public static final int ID_7F02008C=2130837644;
	public static final int ID_7F02008D=2130837645;
	public static final int ID_7F02008E=2130837646;
	public static final int ID_7F02008F=2130837647;
	/**
	 * 0x90 is 144, giving 2130837504 + 144 = 2130837648.
	 */
	public static final int ID_7F020090=2130837648;
	public static final int ID_7F020091=2130837649;
	public static final int ID_7F020092=2130837650;
	public static final int ID_7F020093=2130837651;
	public static final int ID_7F020094=2130837652;
	public static final int ID_7F020095=2130837653;
	public static final int ID_7F020096=2130837654;
	public static final int ID_7F020097=2130837655;
	public static final int ID_7F020098=2130837656;
	public static final int ID_7F020099=2130837657;
	public static final int ID_7F02009A=2130837658;
	public static final int ID_7F02009B=2130837659;
	public static final int ID_7F02009C=2130837660;
	public static final int ID_7F02009D=2130837661;
	public static final int ID_7F02009E=2130837662;
	public static final int ID_7F02009F=2130837663;
	/**
	 * 0xA0 is 160, giving 2130837504 + 160 = 2130837664. The low two bytes can count 65536 values,
	 * 0x0000 to 0xFFFF, before a value would spill into 0x7F030000, the first value in LayoutIds.
	 */
	public static final int ID_7F0200A0=2130837664;
	public static final int ID_7F0200A1=2130837665;
	public static final int ID_7F0200A2=2130837666;
	public static final int ID_7F0200A3=2130837667;
	public static final int ID_7F0200A4=2130837668;
	public static final int ID_7F0200A5=2130837669;
	public static final int ID_7F0200A6=2130837670;
	public static final int ID_7F0200A7=2130837671;
	public static final int ID_7F0200A8=2130837672;
	public static final int ID_7F0200A9=2130837673;
	public static final int ID_7F0200AA=2130837674;
	public static final int ID_7F0200AB=2130837675;
	public static final int ID_7F0200AC=2130837676;
	public static final int ID_7F0200AD=2130837677;
	public static final int ID_7F0200AE=2130837678;
	public static final int ID_7F0200AF=2130837679;
	public static final int ID_7F0200B0=2130837680;
	public static final int ID_7F0200B1=2130837681;
	public static final int ID_7F0200B2=2130837682;
	public static final int ID_7F0200B3=2130837683;
	/**
	 * 0xB4 is 180, giving 2130837504 + 180 = 2130837684, with twenty-four lines left to 0xCC.
	 */
	public static final int ID_7F0200B4=2130837684;
	public static final int ID_7F0200B5=2130837685;
	public static final int ID_7F0200B6=2130837686;
	public static final int ID_7F0200B7=2130837687;
	public static final int ID_7F0200B8=2130837688;
	public static final int ID_7F0200B9=2130837689;
	public static final int ID_7F0200BA=2130837690;
	public static final int ID_7F0200BB=2130837691;
	public static final int ID_7F0200BC=2130837692;
	public static final int ID_7F0200BD=2130837693;
	public static final int ID_7F0200BE=2130837694;
	public static final int ID_7F0200BF=2130837695;
	/**
	 * 0xC0 is 192, giving 2130837504 + 192 = 2130837696.
	 */
	public static final int ID_7F0200C0=2130837696;
	public static final int ID_7F0200C1=2130837697;
	public static final int ID_7F0200C2=2130837698;
	public static final int ID_7F0200C3=2130837699;
	public static final int ID_7F0200C4=2130837700;
	public static final int ID_7F0200C5=2130837701;
	public static final int ID_7F0200C6=2130837702;
	public static final int ID_7F0200C7=2130837703;
	public static final int ID_7F0200C8=2130837704;
	public static final int ID_7F0200C9=2130837705;
	public static final int ID_7F0200CA=2130837706;
	public static final int ID_7F0200CB=2130837707;
	/**
	 * Last entry: 0xCC is 204, so the value is 2130837504 + 204 = 2130837708. Counting 0x00
	 * through 0xCC gives the 205 constants in this class.
	 */
	public static final int ID_7F0200CC=2130837708;
}
