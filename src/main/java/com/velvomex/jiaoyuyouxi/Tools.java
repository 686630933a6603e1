/*
 * Keeps the saved level number in the private SharedPreferences file "GuanKa" under key
 * "Checkpoint", and holds twelve public IData tables that setData fills. The tables stay null
 * until setData runs, and each call replaces them with new arrays. get_guanka and set_guanka use
 * only the Context given to the constructor and do not depend on setData, so they can be called in
 * any order.
 */
package com.velvomex.jiaoyuyouxi;

import android.content.Context;
import android.content.SharedPreferences;

public class Tools {
	/**
	 * Each of Aarr to Larr gets a seven-element array from setData, where entry n uses the picture
	 * named with its letter followed by n.
	 */
	public IData[] Aarr;
	public IData[] Barr;
	public IData[] Carr;
	public IData[] Darr;
	public IData[] Earr;
	public IData[] Farr;
	public IData[] Garr;
	public IData[] Harr;
	public IData[] Iarr;
	public IData[] Jarr;
	public IData[] Karr;
	public IData[] Larr;
	/**
	 * Used only to open the preferences file, so it must stay usable for as long as get_guanka or
	 * set_guanka may be called.
	 */
	private Context context;
	public Tools(Context context) {
		this.context = context;
	}
	// 得到关卡的方法
	public int get_guanka() {
		SharedPreferences pre = context.getSharedPreferences("GuanKa",
				Context.MODE_PRIVATE);// 调取文件
		// Returns 0 when nothing has been saved yet, so the first run starts at level 0.
		return pre.getInt("Checkpoint", 0);
	}

	// 设置关卡的方法
	public void set_guanka(int num) {
		SharedPreferences pre = context.getSharedPreferences("GuanKa",
				Context.MODE_PRIVATE);// 调取文件
		SharedPreferences.Editor sharedata = pre.edit();
		sharedata.putInt("Checkpoint", num);
		// commit writes synchronously on the calling thread, so a get_guanka call made afterwards
		// already returns num.
		sharedata.commit();
	}

	/**
	 * Every block below follows one pattern: allocate seven slots, create an IData in each, set
	 * pic, fx, fy, tx and ty, then store the local array in its field. Because each field is
	 * assigned only after all seven slots are filled, once setData returns every one of the twelve
	 * fields refers to an array with no null entries. Across all tables fx is either at most 157
	 * or at least 921, and tx and ty are never negative.
	 */
	public void setData() {
		
		IData aData[] = new IData[7];
		aData[0] = new IData();
		aData[0].pic = "a0.png";
		aData[0].fx = 1031;
		aData[0].fy = 48;
		aData[0].tx = 289;
		aData[0].ty = 0;
		
		aData[1] = new IData();
		aData[1].pic = "a1.png";
		aData[1].fx = 157;
		aData[1].fy = 470;
		aData[1].tx = 214;
		aData[1].ty = 0;
		
		aData[2] = new IData();
		aData[2].pic = "a2.png";
		aData[2].fx = 87;
		aData[2].fy = 125;
		aData[2].tx = 216;
		aData[2].ty = 145;
		
		aData[3] = new IData();
		aData[3].pic = "a3.png";
		aData[3].fx = 20;
		aData[3].fy = 298;
		aData[3].tx = 0;
		aData[3].ty = 148;
		
		aData[4] = new IData();
		aData[4].pic = "a4.png";
		aData[4].fx = 1032;
		aData[4].fy = 269;
		aData[4].tx = 85;
		aData[4].ty = 293;
		
		aData[5] = new IData();
		aData[5].pic = "a5.png";
		aData[5].fx = 49;
		aData[5].fy = 510;
		aData[5].tx = 60;
		aData[5].ty = 452;
		
		aData[6] = new IData();
		aData[6].pic = "a6.png";
		aData[6].fx = 1037;
		aData[6].fy = 522;
		aData[6].tx = 83;
		aData[6].ty = 552;
		
		// Aarr is assigned only after slot 6 is set, so a caller that indexes it after setData
		// never gets a null entry.
		Aarr = aData;
		// The remaining tables use the same naming, "<letter><index>.png", so bData[4] uses b4.png
		// and the index alone selects the matching picture.
		IData bData[] = new IData[7];
		bData[0] = new IData();
		bData[0].pic = "b0.png";
		bData[0].fx = 20;
		bData[0].fy = 151;
		bData[0].tx = 0;
		bData[0].ty = 104;
		
		bData[1] = new IData();
		bData[1].pic = "b1.png";
		bData[1].fx = 1074;
		bData[1].fy = 43;
		bData[1].tx = 103;
		bData[1].ty = 104;
		
		bData[2] = new IData();
		bData[2].pic = "b2.png";
		bData[2].fx = 1057;
		bData[2].fy = 180;
		bData[2].tx = 207;
		bData[2].ty = 0;
		
		bData[3] = new IData();
		bData[3].pic = "b3.png";
		bData[3].fx = 19;
		bData[3].fy = 330;
		bData[3].tx = 211;
		bData[3].ty = 1;
		
		bData[4] = new IData();
		bData[4].pic = "b4.png";
		bData[4].fx = 73;
		bData[4].fy = 582;
		bData[4].tx = 417;
		bData[4].ty = 103;
		
		bData[5] = new IData();
		bData[5].pic = "b5.png";
		bData[5].fx = 1097;
		bData[5].fy = 426;
		bData[5].tx = 521;
		bData[5].ty = 103;
		
		bData[6] = new IData();
		bData[6].pic = "b6.png";
		bData[6].fx = 1055;
		bData[6].fy = 577;
		bData[6].tx = 526;
		bData[6].ty = 103;
		
		// Nothing checks fx, fy, tx or ty, so a mistyped number here only shows up wherever these
		// tables are read.
		Barr = bData;
		
		IData cData[] = new IData[7];
		
		cData[0] = new IData();
		cData[0].pic = "c0.png";
		cData[0].fx = 63;
		cData[0].fy = 298;
		cData[0].tx = 0;
		cData[0].ty = 74;
		
		cData[1] = new IData();
		cData[1].pic = "c1.png";
		cData[1].fx = 36;
		cData[1].fy = 117;
		cData[1].tx = 2;
		cData[1].ty = 0;
		
		cData[2] = new IData();
		cData[2].pic = "c2.png";
		cData[2].fx = 49;
		cData[2].fy = 478;
		cData[2].tx = 74;
		cData[2].ty = 75;
		
		cData[3] = new IData();
		cData[3].pic = "c3.png";
		cData[3].fx = 1011;
		cData[3].fy = 20;
		cData[3].tx = 75;
		cData[3].ty = 193;
		
		cData[4] = new IData();
		cData[4].pic = "c4.png";
		cData[4].fx = 1043;
		cData[4].fy = 128;
		cData[4].tx = 177;
		cData[4].ty = 47;
		
		cData[5] = new IData();
		cData[5].pic = "c5.png";
		cData[5].fx = 1042;
		cData[5].fy = 425;
		cData[5].tx = 323;
		cData[5].ty = 44;
		
		cData[6] = new IData();
		cData[6].pic = "c6.png";
		cData[6].fx = 152;
		cData[6].fy = 561;
		cData[6].tx = 397;
		cData[6].ty = 113;
		
		// In cData, slots 4 and 5 have nearly the same fx (1043 and 1042); values may repeat or
		// come close across entries because nothing here keeps them distinct.
		Carr = cData;
		
		IData dData[] = new IData[7];
		
		dData[0] = new IData();
		dData[0].pic = "d0.png";
		dData[0].fx = 41;
		dData[0].fy = 119;
		dData[0].tx = 0;
		dData[0].ty = 72;
		
		dData[1] = new IData();
		dData[1].pic = "d1.png";
		dData[1].fx = 89;
		dData[1].fy = 286;
		dData[1].tx = 145;
		dData[1].ty = 0;
		
		dData[2] = new IData();
		dData[2].pic = "d2.png";
		dData[2].fx = 1016;
		dData[2].fy = 228;
		dData[2].tx = 147;
		dData[2].ty = 145;
		
		dData[3] = new IData();
		dData[3].pic = "d3.png";
		dData[3].fx = 1025;
		dData[3].fy = 412;
		dData[3].tx = 220;
		dData[3].ty = 218;
		
		dData[4] = new IData();
		dData[4].pic = "d4.png";
		dData[4].fx = 934;
		dData[4].fy = 58;
		dData[4].tx = 223;
		dData[4].ty = 143;
		
		dData[5] = new IData();
		dData[5].pic = "d5.png";
		dData[5].fx = 17;
		dData[5].fy = 514;
		dData[5].tx = 367;
		dData[5].ty = 146;
		
		dData[6] = new IData();
		dData[6].pic = "d6.png";
		dData[6].fx = 1060;
		dData[6].fy = 552;
		dData[6].tx = 367;
		dData[6].ty = 293;
		
		// In dData, slots 5 and 6 share tx 367 and differ only in ty and the other fields.
		Darr = dData;
		
		IData eData[] = new IData[7];
		
		eData[0] = new IData();
		eData[0].pic = "e0.png";
		eData[0].fx = 46;
		eData[0].fy = 171;
		eData[0].tx = 390;
		eData[0].ty = 0;
		
		eData[1] = new IData();
		eData[1].pic = "e1.png";
		eData[1].fx = 31;
		eData[1].fy = 348;
		eData[1].tx = 393;
		eData[1].ty = 71;
		
		eData[2] = new IData();
		eData[2].pic = "e2.png";
		eData[2].fx = 969;
		eData[2].fy = 70;
		eData[2].tx = 251;
		eData[2].ty = 146;
		
		eData[3] = new IData();
		eData[3].pic = "e3.png";
		eData[3].fx = 969;
		eData[3].fy = 269;
		eData[3].tx = 179;
		eData[3].ty = 220;
		
		eData[4] = new IData();
		eData[4].pic = "e4.png";
		eData[4].fx = 32;
		eData[4].fy = 459;
		eData[4].tx = 177;
		eData[4].ty = 147;
		
		eData[5] = new IData();
		eData[5].pic = "e5.png";
		eData[5].fx = 30;
		eData[5].fy = 627;
		eData[5].tx = 103;
		eData[5].ty = 146;
		
		eData[6] = new IData();
		eData[6].pic = "e6.png";
		eData[6].fx = 1009;
		eData[6].fy = 527;
		eData[6].tx = 0;
		eData[6].ty = 41;
		
		// In eData, slots 2 and 3 share fx 969, and eData[6] is one of the entries with tx 0.
		Earr = eData;
		
		IData fData[] = new IData[7];
		
		fData[0] = new IData();
		fData[0].pic = "f0.png";
		fData[0].fx = 62;
		fData[0].fy = 161;
		fData[0].tx = 99;
		fData[0].ty = 0;
		
		fData[1] = new IData();
		fData[1].pic = "f1.png";
		fData[1].fx = 1008;
		fData[1].fy = 53;
		fData[1].tx = 0;
		fData[1].ty = 104;
		
		fData[2] = new IData();
		fData[2].pic = "f2.png";
		fData[2].fx = 957;
		fData[2].fy = 196;
		fData[2].tx = 105;
		fData[2].ty = 62;
		
		fData[3] = new IData();
		fData[3].pic = "f3.png";
		fData[3].fx = 1024;
		fData[3].fy = 384;
		fData[3].tx = 44;
		fData[3].ty = 208;
		
		fData[4] = new IData();
		fData[4].pic = "f4.png";
		fData[4].fx = 15;
		fData[4].fy = 492;
		fData[4].tx = 48;
		fData[4].ty = 209;
		
		fData[5] = new IData();
		fData[5].pic = "f5.png";
		fData[5].fx = 1022;
		fData[5].fy = 578;
		fData[5].tx = 195;
		fData[5].ty = 208;
		
		fData[6] = new IData();
		fData[6].pic = "f6.png";
		fData[6].fx = 60;
		fData[6].fy = 306;
		fData[6].tx = 271;
		fData[6].ty = 209;
		
		// In fData, slots 3 and 4 have ty values one apart (208 and 209), as do slots 5 and 6.
		Farr = fData;
		
		IData gData[] = new IData[7];
		
		gData[0] = new IData();
		gData[0].pic = "g0.png";
		gData[0].fx = 26;
		gData[0].fy = 157;
		gData[0].tx = 203;
		gData[0].ty = 0;
		
		gData[1] = new IData();
		gData[1].pic = "g1.png";
		gData[1].fx = 1045;
		gData[1].fy = 63;
		gData[1].tx = 203;
		gData[1].ty = 205;
		
		gData[2] = new IData();
		gData[2].pic = "g2.png";
		gData[2].fx = 23;
		gData[2].fy = 417;
		gData[2].tx = 0;
		gData[2].ty = 407;
		
		gData[3] = new IData();
		gData[3].pic = "g3.png";
		gData[3].fx = 42;
		gData[3].fy = 562;
		gData[3].tx = 104;
		gData[3].ty = 409;
		
		gData[4] = new IData();
		gData[4].pic = "g4.png";
		gData[4].fx = 1048;
		gData[4].fy = 296;
		gData[4].tx = 208;
		gData[4].ty = 409;
		
		gData[5] = new IData();
		gData[5].pic = "g5.png";
		gData[5].fx = 1051;
		gData[5].fy = 434;
		gData[5].tx = 313;
		gData[5].ty = 408;
		
		gData[6] = new IData();
		gData[6].pic = "g6.png";
		gData[6].fx = 1023;
		gData[6].fy = 556;
		gData[6].tx = 317;
		gData[6].ty = 409;
		
		// In gData, ty for slots 2 to 6 all lie between 407 and 409, while slots 0 and 1 use 0 and
		// 205.
		Garr = gData;
		
		IData hData[] = new IData[7];
		
		hData[0] = new IData();
		hData[0].pic = "h0.png";
		hData[0].fx = 45;
		hData[0].fy = 140;
		hData[0].tx = 329;
		hData[0].ty = 0;
		
		hData[1] = new IData();
		hData[1].pic = "h1.png";
		hData[1].fx = 1072;
		hData[1].fy = 308;
		hData[1].tx = 426;
		hData[1].ty = 128;
		
		hData[2] = new IData();
		hData[2].pic = "h2.png";
		hData[2].fx = 65;
		hData[2].fy = 494;
		hData[2].tx = 426;
		hData[2].ty = 204;
		
		hData[3] = new IData();
		hData[3].pic = "h3.png";
		hData[3].fx = 1054;
		hData[3].fy = 14;
		hData[3].tx = 279;
		hData[3].ty = 131;
		
		hData[4] = new IData();
		hData[4].pic = "h4.png";
		hData[4].fx = 44;
		hData[4].fy = 278;
		hData[4].tx = 217;
		hData[4].ty = 216;
		
		hData[5] = new IData();
		hData[5].pic = "h5.png";
		hData[5].fx = 1048;
		hData[5].fy = 464;
		hData[5].tx = 70;
		hData[5].ty = 217;
		
		hData[6] = new IData();
		hData[6].pic = "h6.png";
		hData[6].fx = 1052;
		hData[6].fy = 635;
		hData[6].tx = 0;
		hData[6].ty = 362;
		
		// In hData, slots 1 and 2 share tx 426, and the last slot has tx 0.
		Harr = hData;
		
		IData iData[] = new IData[7];
		
		iData[0] = new IData();
		iData[0].pic = "i0.png";
		iData[0].fx = 991;
		iData[0].fy = 32;
		iData[0].tx = 0;
		iData[0].ty = 47;
		
		iData[1] = new IData();
		iData[1].pic = "i1.png";
		iData[1].fx = 991;
		iData[1].fy = 478;
		iData[1].tx = 206;
		iData[1].ty = 44;
		
		iData[2] = new IData();
		iData[2].pic = "i2.png";
		iData[2].fx = 1124;
		iData[2].fy = 527;
		iData[2].tx = 206;
		iData[2].ty = 149;
		
		iData[3] = new IData();
		iData[3].pic = "i3.png";
		iData[3].fx = 35;
		iData[3].fy = 159;
		iData[3].tx = 238;
		iData[3].ty = 0;
		
		iData[4] = new IData();
		iData[4].pic = "i4.png";
		iData[4].fx = 56;
		iData[4].fy = 340;
		iData[4].tx = 310;
		iData[4].ty = 148;
		
		iData[5] = new IData();
		iData[5].pic = "i5.png";
		iData[5].fx = 35;
		iData[5].fy = 490;
		iData[5].tx = 311;
		iData[5].ty = 44;
		
		iData[6] = new IData();
		iData[6].pic = "i6.png";
		iData[6].fx = 992;
		iData[6].fy = 248;
		iData[6].tx = 417;
		iData[6].ty = 45;
		
		// In iData, slots 0 and 1 share fx 991, and slots 3 and 5 share fx 35.
		Iarr = iData;
		
		IData jData[] = new IData[7];
		
		jData[0] = new IData();
		jData[0].pic = "j0.png";
		jData[0].fx = 955;
		jData[0].fy = 368;
		jData[0].tx = 5;
		jData[0].ty = 0;
		
		jData[1] = new IData();
		jData[1].pic = "j1.png";
		jData[1].fx = 1054;
		jData[1].fy = 36;
		jData[1].tx = 150;
		jData[1].ty = 3;
		
		jData[2] = new IData();
		jData[2].pic = "j2.png";
		jData[2].fx = 42;
		jData[2].fy = 395;
		jData[2].tx = 0;
		jData[2].ty = 1;
		
		jData[3] = new IData();
		jData[3].pic = "j3.png";
		jData[3].fx = 62;
		jData[3].fy = 191;
		jData[3].tx = 1;
		jData[3].ty = 154;
		
		jData[4] = new IData();
		jData[4].pic = "j4.png";
		jData[4].fx = 154;
		jData[4].fy = 449;
		jData[4].tx = 75;
		jData[4].ty = 79;
		
		jData[5] = new IData();
		jData[5].pic = "j5.png";
		jData[5].fx = 921;
		jData[5].fy = 541;
		jData[5].tx = 78;
		jData[5].ty = 153;
		
		jData[6] = new IData();
		jData[6].pic = "j6.png";
		jData[6].fx = 1100;
		jData[6].fy = 568;
		jData[6].tx = 153;
		jData[6].ty = 227;
		
		// In jData, several entries have tx or ty of 0 or 1 (slots 0, 2 and 3), so small values
		// here are ordinary data.
		Jarr = jData;
		
		IData kData[] = new IData[7];
		
		// k0 is the only entry in all twelve tables with both tx and ty set to 0.
		kData[0] = new IData();
		kData[0].pic = "k0.png";
		kData[0].fx = 1073;
		kData[0].fy = 35;
		kData[0].tx = 0;
		kData[0].ty = 0;
		
		kData[1] = new IData();
		kData[1].pic = "k1.png";
		kData[1].fx = 1070;
		kData[1].fy = 188;
		kData[1].tx = 0;
		kData[1].ty = 104;
		
		kData[2] = new IData();
		kData[2].pic = "k2.png";
		kData[2].fx = 1040;
		kData[2].fy = 328;
		kData[2].tx = 106;
		kData[2].ty = 0;
		
		kData[3] = new IData();
		kData[3].pic = "k3.png";
		kData[3].fx = 16;
		kData[3].fy = 125;
		kData[3].tx = 68;
		kData[3].ty = 104;
		
		kData[4] = new IData();
		kData[4].pic = "k4.png";
		kData[4].fx = 1011;
		kData[4].fy = 576;
		kData[4].tx = 211;
		kData[4].ty = 0;
		
		kData[5] = new IData();
		kData[5].pic = "k5.png";
		kData[5].fx = 76;
		kData[5].fy = 516;
		kData[5].tx = 317;
		kData[5].ty = 0;
		
		kData[6] = new IData();
		kData[6].pic = "k6.png";
		kData[6].fx = 43;
		kData[6].fy = 354;
		kData[6].tx = 218;
		kData[6].ty = 105;
		
		// In kData, slots 0, 2, 4 and 5 all have ty 0.
		Karr = kData;
		
		IData lData[] = new IData[7];
		
		lData[0] = new IData();
		lData[0].pic = "l0.png";
		lData[0].fx = 1025;
		lData[0].fy = 57;
		lData[0].tx = 212;
		lData[0].ty = 0;
		
		lData[1] = new IData();
		lData[1].pic = "l1.png";
		lData[1].fx = 1025;
		lData[1].fy = 271;
		lData[1].tx = 212;
		lData[1].ty = 219;
		
		lData[2] = new IData();
		lData[2].pic = "l2.png";
		lData[2].fx = 973;
		lData[2].fy = 506;
		lData[2].tx = 107;
		lData[2].ty = 0;
		
		lData[3] = new IData();
		lData[3].pic = "l3.png";
		lData[3].fx = 44;
		lData[3].fy = 367;
		lData[3].tx = 106;
		lData[3].ty = 107;
		
		lData[4] = new IData();
		lData[4].pic = "l4.png";
		lData[4].fx = 44;
		lData[4].fy = 508;
		lData[4].tx = 105;
		lData[4].ty = 213;
		
		lData[5] = new IData();
		lData[5].pic = "l5.png";
		lData[5].fx = 48;
		lData[5].fy = 143;
		lData[5].tx = 0;
		lData[5].ty = 112;
		
		lData[6] = new IData();
		lData[6].pic = "l6.png";
		lData[6].fx = 1114;
		lData[6].fy = 571;
		lData[6].tx = 104;
		lData[6].ty = 319;
		
		// Larr is the last table assigned, and setData does nothing else, so calling it again only
		// swaps in new arrays with the same contents.
		Larr = lData;
	}

}
