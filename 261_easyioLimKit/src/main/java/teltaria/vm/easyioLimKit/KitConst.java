/*
 * Holds the kit-wide static handles that components in this package read: one Kit, a Type for each
 * component type, and a Slot for each property, grouped by type. FLatch and enumToInt, for
 * example, take their type from typeFLatch and typeenumToInt in _iInit. They write their outputs
 * through slotFLatch_out and slotenumToInt_toInt. The static initializer fills only the StrRef
 * constants and the tests array. The Kit, Type and Slot fields get no value in this class and hold
 * null until they are assigned.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst {
	/**
	 * Single kit handle for the package; this class declares it but never sets it, so nothing may
	 * read it before it is assigned.
	 */
	public static Kit kit;
	/**
	 * Handle for type B2L; the 34 slots after it are its out, count and in1 through in32
	 * properties, in declaration order.
	 */
	public static Type typeB2L;
	public static Slot slotB2L_out;
	public static Slot slotB2L_count;
	public static Slot slotB2L_in1;
	public static Slot slotB2L_in2;
	public static Slot slotB2L_in3;
	public static Slot slotB2L_in4;
	public static Slot slotB2L_in5;
	public static Slot slotB2L_in6;
	public static Slot slotB2L_in7;
	public static Slot slotB2L_in8;
	public static Slot slotB2L_in9;
	public static Slot slotB2L_in10;
	public static Slot slotB2L_in11;
	public static Slot slotB2L_in12;
	public static Slot slotB2L_in13;
	public static Slot slotB2L_in14;
	public static Slot slotB2L_in15;
	public static Slot slotB2L_in16;
	public static Slot slotB2L_in17;
	public static Slot slotB2L_in18;
	public static Slot slotB2L_in19;
	public static Slot slotB2L_in20;
	public static Slot slotB2L_in21;
	public static Slot slotB2L_in22;
	public static Slot slotB2L_in23;
	public static Slot slotB2L_in24;
	public static Slot slotB2L_in25;
	public static Slot slotB2L_in26;
	public static Slot slotB2L_in27;
	public static Slot slotB2L_in28;
	public static Slot slotB2L_in29;
	public static Slot slotB2L_in30;
	public static Slot slotB2L_in31;
	public static Slot slotB2L_in32;
	/**
	 * B2S and B2W below share one shape of 18 slots: out, count, then in1 through in16.
	 */
	public static Type typeB2S;
	public static Slot slotB2S_out;
	public static Slot slotB2S_count;
	public static Slot slotB2S_in1;
	public static Slot slotB2S_in2;
	public static Slot slotB2S_in3;
	public static Slot slotB2S_in4;
	public static Slot slotB2S_in5;
	public static Slot slotB2S_in6;
	public static Slot slotB2S_in7;
	public static Slot slotB2S_in8;
	public static Slot slotB2S_in9;
	public static Slot slotB2S_in10;
	public static Slot slotB2S_in11;
	public static Slot slotB2S_in12;
	public static Slot slotB2S_in13;
	public static Slot slotB2S_in14;
	public static Slot slotB2S_in15;
	public static Slot slotB2S_in16;
	public static Type typeB2W;
	public static Slot slotB2W_out;
	public static Slot slotB2W_count;
	public static Slot slotB2W_in1;
	public static Slot slotB2W_in2;
	public static Slot slotB2W_in3;
	public static Slot slotB2W_in4;
	public static Slot slotB2W_in5;
	public static Slot slotB2W_in6;
	public static Slot slotB2W_in7;
	public static Slot slotB2W_in8;
	public static Slot slotB2W_in9;
	public static Slot slotB2W_in10;
	public static Slot slotB2W_in11;
	public static Slot slotB2W_in12;
	public static Slot slotB2W_in13;
	public static Slot slotB2W_in14;
	public static Slot slotB2W_in15;
	public static Slot slotB2W_in16;
	/**
	 * BSD has 18 slots: delay first, then in1 to in8 and out1 to out8, with restart last.
	 */
	public static Type typeBSD;
	public static Slot slotBSD_delay;
	public static Slot slotBSD_in1;
	public static Slot slotBSD_in2;
	public static Slot slotBSD_in3;
	public static Slot slotBSD_in4;
	public static Slot slotBSD_in5;
	public static Slot slotBSD_in6;
	public static Slot slotBSD_in7;
	public static Slot slotBSD_in8;
	public static Slot slotBSD_out1;
	public static Slot slotBSD_out2;
	public static Slot slotBSD_out3;
	public static Slot slotBSD_out4;
	public static Slot slotBSD_out5;
	public static Slot slotBSD_out6;
	public static Slot slotBSD_out7;
	public static Slot slotBSD_out8;
	public static Slot slotBSD_restart;
	/**
	 * FLatch reads typeFLatch in _iInit and writes the latched value through slotFLatch_out in
	 * execute.
	 */
	public static Type typeFLatch;
	public static Slot slotFLatch_out;
	public static Slot slotFLatch_in;
	public static Slot slotFLatch_latch;
	/**
	 * IntDecoder has one input and 16 outputs, out1 through out16.
	 */
	public static Type typeIntDecoder;
	public static Slot slotIntDecoder_in;
	public static Slot slotIntDecoder_out1;
	public static Slot slotIntDecoder_out2;
	public static Slot slotIntDecoder_out3;
	public static Slot slotIntDecoder_out4;
	public static Slot slotIntDecoder_out5;
	public static Slot slotIntDecoder_out6;
	public static Slot slotIntDecoder_out7;
	public static Slot slotIntDecoder_out8;
	public static Slot slotIntDecoder_out9;
	public static Slot slotIntDecoder_out10;
	public static Slot slotIntDecoder_out11;
	public static Slot slotIntDecoder_out12;
	public static Slot slotIntDecoder_out13;
	public static Slot slotIntDecoder_out14;
	public static Slot slotIntDecoder_out15;
	public static Slot slotIntDecoder_out16;
	/**
	 * L2B mirrors B2L: one in slot and 32 outputs, out1 through out32.
	 */
	public static Type typeL2B;
	public static Slot slotL2B_in;
	public static Slot slotL2B_out1;
	public static Slot slotL2B_out2;
	public static Slot slotL2B_out3;
	public static Slot slotL2B_out4;
	public static Slot slotL2B_out5;
	public static Slot slotL2B_out6;
	public static Slot slotL2B_out7;
	public static Slot slotL2B_out8;
	public static Slot slotL2B_out9;
	public static Slot slotL2B_out10;
	public static Slot slotL2B_out11;
	public static Slot slotL2B_out12;
	public static Slot slotL2B_out13;
	public static Slot slotL2B_out14;
	public static Slot slotL2B_out15;
	public static Slot slotL2B_out16;
	public static Slot slotL2B_out17;
	public static Slot slotL2B_out18;
	public static Slot slotL2B_out19;
	public static Slot slotL2B_out20;
	public static Slot slotL2B_out21;
	public static Slot slotL2B_out22;
	public static Slot slotL2B_out23;
	public static Slot slotL2B_out24;
	public static Slot slotL2B_out25;
	public static Slot slotL2B_out26;
	public static Slot slotL2B_out27;
	public static Slot slotL2B_out28;
	public static Slot slotL2B_out29;
	public static Slot slotL2B_out30;
	public static Slot slotL2B_out31;
	public static Slot slotL2B_out32;
	/**
	 * Limit has 11 slots: out, in, the input and output ranges, reverse, and two pairs of clamp
	 * enable and limit value, one low and one high.
	 */
	public static Type typeLimit;
	public static Slot slotLimit_out;
	public static Slot slotLimit_in;
	public static Slot slotLimit_inMin;
	public static Slot slotLimit_inMax;
	public static Slot slotLimit_outMin;
	public static Slot slotLimit_outMax;
	public static Slot slotLimit_reverse;
	public static Slot slotLimit_LowClampEnable;
	public static Slot slotLimit_LowLimit;
	public static Slot slotLimit_HighClampEnable;
	public static Slot slotLimit_HighLimit;
	/**
	 * MinMaxAvg lists its four results, min, max, avg and sum, before in1 to in8, and declares
	 * count last.
	 */
	public static Type typeMinMaxAvg;
	public static Slot slotMinMaxAvg_min;
	public static Slot slotMinMaxAvg_max;
	public static Slot slotMinMaxAvg_avg;
	public static Slot slotMinMaxAvg_sum;
	public static Slot slotMinMaxAvg_in1;
	public static Slot slotMinMaxAvg_in2;
	public static Slot slotMinMaxAvg_in3;
	public static Slot slotMinMaxAvg_in4;
	public static Slot slotMinMaxAvg_in5;
	public static Slot slotMinMaxAvg_in6;
	public static Slot slotMinMaxAvg_in7;
	public static Slot slotMinMaxAvg_in8;
	public static Slot slotMinMaxAvg_count;
	/**
	 * NCmpr declares its out slot last, after in, setpoint and the CutInOffset and CutOutOffset
	 * values.
	 */
	public static Type typeNCmpr;
	public static Slot slotNCmpr_in;
	public static Slot slotNCmpr_setpoint;
	public static Slot slotNCmpr_CutInOffset;
	public static Slot slotNCmpr_CutOutOffset;
	public static Slot slotNCmpr_out;
	public static Type typeOffset;
	public static Slot slotOffset_out;
	public static Slot slotOffset_in;
	public static Slot slotOffset_scale;
	public static Slot slotOffset_offset;
	/**
	 * PFSelect pairs in1 to in4 with en1 to en4 and adds in1Default as its tenth slot.
	 */
	public static Type typePFSelect;
	public static Slot slotPFSelect_out;
	public static Slot slotPFSelect_in1;
	public static Slot slotPFSelect_in2;
	public static Slot slotPFSelect_in3;
	public static Slot slotPFSelect_in4;
	public static Slot slotPFSelect_en1;
	public static Slot slotPFSelect_en2;
	public static Slot slotPFSelect_en3;
	public static Slot slotPFSelect_en4;
	public static Slot slotPFSelect_in1Default;
	public static Type typeRateLimit;
	public static Slot slotRateLimit_out;
	public static Slot slotRateLimit_in;
	public static Slot slotRateLimit_disable;
	public static Slot slotRateLimit_rateUp;
	public static Slot slotRateLimit_rateDown;
	/**
	 * S2B and W2B below share one shape of 18 slots each: in, out1 through out16, and ovrf.
	 */
	public static Type typeS2B;
	public static Slot slotS2B_in;
	public static Slot slotS2B_out1;
	public static Slot slotS2B_out2;
	public static Slot slotS2B_out3;
	public static Slot slotS2B_out4;
	public static Slot slotS2B_out5;
	public static Slot slotS2B_out6;
	public static Slot slotS2B_out7;
	public static Slot slotS2B_out8;
	public static Slot slotS2B_out9;
	public static Slot slotS2B_out10;
	public static Slot slotS2B_out11;
	public static Slot slotS2B_out12;
	public static Slot slotS2B_out13;
	public static Slot slotS2B_out14;
	public static Slot slotS2B_out15;
	public static Slot slotS2B_out16;
	public static Slot slotS2B_ovrf;
	/**
	 * S2Time and Time2S use the same start and stop names in opposite directions; str0 and str1
	 * hold the same text as the S2Time input names.
	 */
	public static Type typeS2Time;
	public static Slot slotS2Time_out;
	public static Slot slotS2Time_inStart;
	public static Slot slotS2Time_inStop;
	public static Type typeTime2S;
	public static Slot slotTime2S_outStart;
	public static Slot slotTime2S_outStop;
	public static Slot slotTime2S_in;
	public static Type typeW2B;
	public static Slot slotW2B_in;
	public static Slot slotW2B_out1;
	public static Slot slotW2B_out2;
	public static Slot slotW2B_out3;
	public static Slot slotW2B_out4;
	public static Slot slotW2B_out5;
	public static Slot slotW2B_out6;
	public static Slot slotW2B_out7;
	public static Slot slotW2B_out8;
	public static Slot slotW2B_out9;
	public static Slot slotW2B_out10;
	public static Slot slotW2B_out11;
	public static Slot slotW2B_out12;
	public static Slot slotW2B_out13;
	public static Slot slotW2B_out14;
	public static Slot slotW2B_out15;
	public static Slot slotW2B_out16;
	public static Slot slotW2B_ovrf;
	/**
	 * Used by enumToInt._iInit for its type and by enumToInt.changed, which writes through
	 * slotenumToInt_toInt.
	 */
	public static Type typeenumToInt;
	public static Slot slotenumToInt_fromEnum;
	public static Slot slotenumToInt_toInt;
	/**
	 * The digit in each StrRef name is not its position: both declaration and assignment run str3,
	 * str5, str0, str1, str6, str4, str2.
	 */
	public static StrRef str3;
	public static StrRef str5;
	public static StrRef str0;
	public static StrRef str1;
	public static StrRef str6;
	public static StrRef str4;
	public static StrRef str2;
	/**
	 * Stays an empty array after initTests, so code that iterates it does no work; it is not null
	 * once the static block has run.
	 */
	public static String[] tests;

	/**
	 * Empty body; the static block still calls it, after the string constants are set.
	 */
	static void initReflect() {
	}

	/**
	 * Replaces tests with a new zero-length array on each call; the static block calls it once.
	 */
	static void initTests() {
		tests = (new String[] {});
	}

	static {
		// Runs once when the JVM initializes the class: the seven string constants are set first,
		// then initReflect and initTests run, so both calls can already read them.
		str3 = VmUtil.strConst("0");
		str5 = VmUtil.strConst("0000-0000");
		str0 = VmUtil.strConst("inStart");
		str1 = VmUtil.strConst("inStop");
		str6 = VmUtil.strConst("in");
		str4 = VmUtil.strConst("out");
		str2 = VmUtil.strConst("-");
		initReflect();
		initTests();
	}
}
