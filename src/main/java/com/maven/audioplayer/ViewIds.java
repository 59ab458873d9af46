/*
 * Names 183 fixed int values with suffixes 0x0000 through 0x00B6 over the base 0x7F080000. They
 * are written in no numeric order, often in small shuffled clusters of neighbours. Each name
 * spells its value in hexadecimal, and each field is a compile-time constant, so classes that read
 * it hold a copy of the number and need recompiling if it changes. Finding the name for a value is
 * arithmetic: 2131230800 - 2131230720 = 80 = 0x50, so the name is ID_7F080050.
 */
package com.maven.audioplayer;

public final class ViewIds {
	/**
	 * First line, not the lowest: 0x82 is 130, so the value is 2131230720 + 130 = 2131230850. The
	 * base 2131230720 is 0x7F × 16777216 + 0x08 × 65536, that is 2130706432 + 524288.
	 */
	public static final int ID_7F080082=2131230850;
	public static final int ID_7F080080=2131230848;
	public static final int ID_7F080049=2131230793;
	public static final int ID_7F08001A=2131230746;
	public static final int ID_7F08001B=2131230747;
	/**
	 * 0xB5 is 181, giving 2131230720 + 181 = 2131230901, one below the highest value in the class.
	 */
	public static final int ID_7F0800B5=2131230901;
	public static final int ID_7F080023=2131230755;
	public static final int ID_7F08007C=2131230844;
	public static final int ID_7F080019=2131230745;
	public static final int ID_7F08008A=2131230858;
	public static final int ID_7F080024=2131230756;
	public static final int ID_7F08005D=2131230813;
	public static final int ID_7F080056=2131230806;
	public static final int ID_7F08004E=2131230798;
	public static final int ID_7F0800B1=2131230897;
	public static final int ID_7F08004F=2131230799;
	public static final int ID_7F08000E=2131230734;
	public static final int ID_7F08000F=2131230735;
	public static final int ID_7F08000C=2131230732;
	public static final int ID_7F08000D=2131230733;
	public static final int ID_7F080014=2131230740;
	public static final int ID_7F0800AB=2131230891;
	public static final int ID_7F080012=2131230738;
	public static final int ID_7F080013=2131230739;
	public static final int ID_7F080008=2131230728;
	public static final int ID_7F080029=2131230761;
	public static final int ID_7F080010=2131230736;
	public static final int ID_7F080011=2131230737;
	public static final int ID_7F080003=2131230723;
	public static final int ID_7F080002=2131230722;
	public static final int ID_7F08002A=2131230762;
	public static final int ID_7F080070=2131230832;
	public static final int ID_7F08004D=2131230797;
	public static final int ID_7F080071=2131230833;
	public static final int ID_7F080073=2131230835;
	public static final int ID_7F080072=2131230834;
	public static final int ID_7F08006B=2131230827;
	public static final int ID_7F08006E=2131230830;
	public static final int ID_7F080020=2131230752;
	public static final int ID_7F080021=2131230753;
	public static final int ID_7F08006A=2131230826;
	public static final int ID_7F080005=2131230725;
	public static final int ID_7F080004=2131230724;
	public static final int ID_7F08007B=2131230843;
	public static final int ID_7F080091=2131230865;
	public static final int ID_7F080092=2131230866;
	public static final int ID_7F08008F=2131230863;
	public static final int ID_7F080084=2131230852;
	public static final int ID_7F08008E=2131230862;
	public static final int ID_7F080090=2131230864;
	public static final int ID_7F080065=2131230821;
	public static final int ID_7F08005B=2131230811;
	public static final int ID_7F080059=2131230809;
	public static final int ID_7F080060=2131230816;
	public static final int ID_7F080075=2131230837;
	public static final int ID_7F080077=2131230839;
	public static final int ID_7F080076=2131230838;
	public static final int ID_7F080074=2131230836;
	public static final int ID_7F08008C=2131230860;
	public static final int ID_7F080069=2131230825;
	public static final int ID_7F080057=2131230807;
	public static final int ID_7F080058=2131230808;
	public static final int ID_7F08004B=2131230795;
	public static final int ID_7F08004C=2131230796;
	public static final int ID_7F08007A=2131230842;
	public static final int ID_7F080028=2131230760;
	public static final int ID_7F080026=2131230758;
	public static final int ID_7F080027=2131230759;
	/**
	 * 0xB6 is 182, the highest suffix, giving 2131230902. The span 0x00 through 0xB6 holds 183
	 * values, the same as the number of constants here.
	 */
	public static final int ID_7F0800B6=2131230902;
	public static final int ID_7F080017=2131230743;
	/**
	 * Offset zero, the base 2131230720 itself, listed far from the top of the class.
	 */
	public static final int ID_7F080000=2131230720;
	public static final int ID_7F080001=2131230721;
	public static final int ID_7F080006=2131230726;
	public static final int ID_7F080007=2131230727;
	public static final int ID_7F080018=2131230744;
	public static final int ID_7F08000A=2131230730;
	public static final int ID_7F080048=2131230792;
	public static final int ID_7F08005C=2131230812;
	public static final int ID_7F08002C=2131230764;
	public static final int ID_7F08002D=2131230765;
	public static final int ID_7F08001E=2131230750;
	public static final int ID_7F08001F=2131230751;
	public static final int ID_7F080030=2131230768;
	public static final int ID_7F080031=2131230769;
	public static final int ID_7F08004A=2131230794;
	public static final int ID_7F08002E=2131230766;
	public static final int ID_7F08002F=2131230767;
	public static final int ID_7F080087=2131230855;
	public static final int ID_7F080083=2131230851;
	public static final int ID_7F080085=2131230853;
	public static final int ID_7F080081=2131230849;
	public static final int ID_7F080086=2131230854;
	public static final int ID_7F08007F=2131230847;
	public static final int ID_7F08007D=2131230845;
	public static final int ID_7F08007E=2131230846;
	public static final int ID_7F08005E=2131230814;
	public static final int ID_7F0800B3=2131230899;
	public static final int ID_7F08002B=2131230763;
	public static final int ID_7F0800B2=2131230898;
	public static final int ID_7F080044=2131230788;
	public static final int ID_7F080043=2131230787;
	public static final int ID_7F080042=2131230786;
	public static final int ID_7F080045=2131230789;
	public static final int ID_7F080046=2131230790;
	public static final int ID_7F080047=2131230791;
	public static final int ID_7F080055=2131230805;
	public static final int ID_7F080079=2131230841;
	public static final int ID_7F0800B4=2131230900;
	public static final int ID_7F080078=2131230840;
	public static final int ID_7F080015=2131230741;
	public static final int ID_7F080016=2131230742;
	/**
	 * These twelve lines come in pairs of neighbours, 0x38/0x39, 0x36/0x37 and on down to
	 * 0x32/0x33. Together they cover 0x32 through 0x3D (50 to 61), which is 2131230770 to
	 * 2131230781.
	 */
	public static final int ID_7F080038=2131230776;
	public static final int ID_7F080039=2131230777;
	public static final int ID_7F080036=2131230774;
	public static final int ID_7F080037=2131230775;
	public static final int ID_7F08003C=2131230780;
	public static final int ID_7F08003D=2131230781;
	public static final int ID_7F08003A=2131230778;
	public static final int ID_7F08003B=2131230779;
	public static final int ID_7F080034=2131230772;
	public static final int ID_7F080035=2131230773;
	public static final int ID_7F080032=2131230770;
	public static final int ID_7F080033=2131230771;
	public static final int ID_7F08006D=2131230829;
	public static final int ID_7F08006C=2131230828;
	public static final int ID_7F080025=2131230757;
	public static final int ID_7F080052=2131230802;
	public static final int ID_7F080051=2131230801;
	/**
	 * 0x50 is 80, giving 2131230720 + 80 = 2131230800, the value used in the lookup example above.
	 */
	public static final int ID_7F080050=2131230800;
	/**
	 * These ten lines cover 0xA1 to 0xAA (161 to 170) in mixed order; for example, 0xA9 gives
	 * 2131230720 + 169 = 2131230889.
	 */
	public static final int ID_7F0800A9=2131230889;
	public static final int ID_7F0800AA=2131230890;
	public static final int ID_7F0800A7=2131230887;
	public static final int ID_7F0800A8=2131230888;
	public static final int ID_7F0800A1=2131230881;
	public static final int ID_7F0800A4=2131230884;
	public static final int ID_7F0800A5=2131230885;
	public static final int ID_7F0800A2=2131230882;
	public static final int ID_7F0800A3=2131230883;
	public static final int ID_7F0800A6=2131230886;
	public static final int ID_7F080009=2131230729;
	public static final int ID_7F080041=2131230785;
	public static final int ID_7F080040=2131230784;
	public static final int ID_7F08000B=2131230731;
	/**
	 * These fourteen lines cover 0x93 to 0xA0 (147 to 160), paired seven apart: 0x93 with 0x9A,
	 * 0x95 with 0x9C, and so on. For example, this line's 2131230867 is followed by 2131230874.
	 */
	public static final int ID_7F080093=2131230867;
	public static final int ID_7F08009A=2131230874;
	public static final int ID_7F080095=2131230869;
	public static final int ID_7F08009C=2131230876;
	public static final int ID_7F080097=2131230871;
	public static final int ID_7F08009E=2131230878;
	public static final int ID_7F080099=2131230873;
	public static final int ID_7F0800A0=2131230880;
	public static final int ID_7F080098=2131230872;
	public static final int ID_7F08009F=2131230879;
	public static final int ID_7F080096=2131230870;
	public static final int ID_7F08009D=2131230877;
	public static final int ID_7F080094=2131230868;
	public static final int ID_7F08009B=2131230875;
	public static final int ID_7F080067=2131230823;
	public static final int ID_7F080068=2131230824;
	public static final int ID_7F080066=2131230822;
	public static final int ID_7F08008D=2131230861;
	public static final int ID_7F080088=2131230856;
	public static final int ID_7F080089=2131230857;
	public static final int ID_7F08005F=2131230815;
	public static final int ID_7F08001C=2131230748;
	public static final int ID_7F08001D=2131230749;
	public static final int ID_7F08008B=2131230859;
	public static final int ID_7F08003F=2131230783;
	public static final int ID_7F08003E=2131230782;
	/**
	 * These five lines cover 0xAC to 0xB0 (172 to 176) out of order; for example, 0xAE gives
	 * 2131230720 + 174 = 2131230894.
	 */
	public static final int ID_7F0800AE=2131230894;
	public static final int ID_7F0800AD=2131230893;
	public static final int ID_7F0800B0=2131230896;
	public static final int ID_7F0800AF=2131230895;
	public static final int ID_7F0800AC=2131230892;
	public static final int ID_7F08005A=2131230810;
	public static final int ID_7F080022=2131230754;
	public static final int ID_7F080053=2131230803;
	public static final int ID_7F080054=2131230804;
	public static final int ID_7F08006F=2131230831;
	public static final int ID_7F080062=2131230818;
	public static final int ID_7F080061=2131230817;
	public static final int ID_7F080064=2131230820;
	/**
	 * Last line: 0x63 is 99, not 63, so the value is 2131230720 + 99 = 2131230819. The low two
	 * bytes could reach 0xFFFF before a value spills into 0x7F090000, the first value in IdIds.
	 */
	public static final int ID_7F080063=2131230819;
}
