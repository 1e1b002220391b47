/*
 * Holds the kit's shared constants: a Kit reference, Type and Slot handles named after each
 * component kind, an empty test list, and StrRef texts built with VmUtil.strConst. Components use
 * it statically. Their _iInit copies a Type field into super.type. Their changed callbacks compare
 * slot names with StrRef fields and write outputs through Slot fields. Initialization order
 * matters, because Java runs static blocks and static field initializers top to bottom. The block
 * calling initReflect and initTests runs first, then each StrRef block, then the numbered str
 * fields.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
  *
  * KitConst
  *
  */
public class KitConst
{
  /**
   * Hands the class object to VmUtil.initReflect. The static block below calls it during class
   * initialization, and at that moment every StrRef field further down is still null, since those
   * are assigned by later static blocks.
   */
  static void initReflect()
  {
  VmUtil.initReflect(KitConst.class);
}

  /**
   * Gives tests an empty array. The field is declared further down without an initializer, so this
   * value is kept through the rest of class initialization.
   */
  static void initTests() {
    tests = new String[]{
    };
  }

    /**
     * Textually the first static initializer, so it runs before any Type, Slot or StrRef field
     * gets a value from the code below. Moving it after the string blocks would change what those
     * fields hold while initReflect runs.
     */
    static
    {
      initReflect();
      initTests();
    }


  /**
   * Has no initializer, so it starts as null. Being public and non-final, it can be replaced by
   * any code.
   */
  public static Kit kit;

  /**
   * Like every Type and Slot field here, it starts as null. Each component's _iInit assigns its
   * Type field to super.type right after super._iInit(), as Mb4Regs does with typeMb4Regs. A
   * still-null entry therefore leaves that component with a null type.
   */
  public static Type typeB2L;

  public static Type typeB2S;

  public static Type typeB2W;

  public static Type typeBSD;

  public static Type typeDLatch;

  public static Type typeFLatch;

  public static Type typeIntDecoder;

  public static Type typeL2B;

  public static Type typeLimit;

  public static Type typeMb4Regs;

  public static Type typeMinMaxAvg;

  public static Type typeNCmpr;

  public static Type typeOffset;

  public static Type typePFSelect;

  public static Type typeR134A;

  public static Type typeR32;

  public static Type typeR410A;

  public static Type typeRateLimit;

  public static Type typeS2B;

  public static Type typeS2Time;

  public static Type typeTime2S;

  public static Type typeW2B;

  public static Type typebyteSwapFloat;

  public static Type typebyteSwapInt;

  public static Type typeenumToInt;

  public static Type typenumDelay;

  public static Type typetoDouble;

  /**
   * Slot fields are grouped per kind under the prefix slot<Kind>_. B2L's group is out, count, then
   * in1 through in32.
   */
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

  public static Slot slotDLatch_out;

  public static Slot slotDLatch_d;

  public static Slot slotDLatch_c;

  public static Slot slotFLatch_out;

  public static Slot slotFLatch_in;

  public static Slot slotFLatch_latch;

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
   * Listed in the same order as Mb4Regs' fields out64, inBigEndian, inHigh and inLow.
   * Mb4Regs.changed passes out64 to setLong, so this handle has to match that long field.
   */
  public static Slot slotMb4Regs_out64;

  public static Slot slotMb4Regs_inBigEndian;

  public static Slot slotMb4Regs_inHigh;

  public static Slot slotMb4Regs_inLow;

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

  public static Slot slotNCmpr_in;

  public static Slot slotNCmpr_setpoint;

  public static Slot slotNCmpr_CutInOffset;

  public static Slot slotNCmpr_CutOutOffset;

  public static Slot slotNCmpr_out;

  public static Slot slotOffset_out;

  public static Slot slotOffset_in;

  public static Slot slotOffset_scale;

  public static Slot slotOffset_offset;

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

  /**
   * R134A has handles only for out and in; its public working fields A2 through P6 have none.
   * changed writes the polynomial result through this one with setFloat.
   */
  public static Slot slotR134A_out;

  public static Slot slotR134A_in;

  /**
   * Same order as R32's fields outUnit, out, inUnit and in. R32.changed reruns the interpolation
   * when in, outUnit or inUnit changes and writes the result through slotR32_out.
   */
  public static Slot slotR32_outUnit;

  public static Slot slotR32_out;

  public static Slot slotR32_inUnit;

  public static Slot slotR32_in;

  /**
   * Same four names as R32's group, but R410A's inUnit is a Buf rather than an int. Its changed
   * reacts only to in and outUnit.
   */
  public static Slot slotR410A_outUnit;

  public static Slot slotR410A_out;

  public static Slot slotR410A_inUnit;

  public static Slot slotR410A_in;

  public static Slot slotRateLimit_out;

  public static Slot slotRateLimit_in;

  public static Slot slotRateLimit_disable;

  public static Slot slotRateLimit_rateUp;

  public static Slot slotRateLimit_rateDown;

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
   * The texts held by strInStart and strInStop below are the same as the suffixes of this kind's
   * two input handles.
   */
  public static Slot slotS2Time_out;

  public static Slot slotS2Time_inStart;

  public static Slot slotS2Time_inStop;

  public static Slot slotTime2S_outStart;

  public static Slot slotTime2S_outStop;

  public static Slot slotTime2S_in;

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

  public static Slot slotbyteSwapFloat_byteSwapOut;

  public static Slot slotbyteSwapFloat_byteSwapHex;

  public static Slot slotbyteSwapFloat_wordSwapOut;

  public static Slot slotbyteSwapFloat_wordSwapHex;

  public static Slot slotbyteSwapFloat_wordByteSwapOut;

  public static Slot slotbyteSwapFloat_wordByteSwapHex;

  public static Slot slotbyteSwapFloat_in;

  public static Slot slotbyteSwapFloat_inHex;

  public static Slot slotbyteSwapInt_byteSwapOut;

  public static Slot slotbyteSwapInt_byteSwapHex;

  public static Slot slotbyteSwapInt_wordSwapOut;

  public static Slot slotbyteSwapInt_wordSwapHex;

  public static Slot slotbyteSwapInt_wordByteSwapOut;

  public static Slot slotbyteSwapInt_wordByteSwapHex;

  public static Slot slotbyteSwapInt_in;

  public static Slot slotbyteSwapInt_inHex;

  public static Slot slotenumToInt_fromEnum;

  public static Slot slotenumToInt_toInt;

  public static Slot slotnumDelay_out;

  public static Slot slotnumDelay_updateInterval;

  public static Slot slotnumDelay_maxCov;

  public static Slot slotnumDelay_in;

  public static Slot slottoDouble_out;

  public static Slot slottoDouble_inHigh;

  public static Slot slottoDouble_inLow;

  /**
   * Deliberately left without an initializer. The empty array set earlier by initTests, through
   * the first static block, stays in place. An initializer here would run later and overwrite it.
   */
  public static String[] tests;
    /**
     * Each StrRef here gets its value from VmUtil.strConst in its own static block, in the order
     * written. All of them run after the first static block.
     */
    public static StrRef strHexPrefix;
    static
    {
      strHexPrefix = VmUtil.strConst("0x");
    }

    public static StrRef strParenOpen;
    static
    {
      strParenOpen = VmUtil.strConst(" (");
    }

    public static StrRef strEmpty;
    static
    {
      strEmpty = VmUtil.strConst("");
    }

    /**
     * Holds "inStart"; strInStop below holds "inStop".
     */
    public static StrRef strInStart;
    static
    {
      strInStart = VmUtil.strConst("inStart");
    }

    public static StrRef strInStop;
    static
    {
      strInStop = VmUtil.strConst("inStop");
    }

    public static StrRef strParenClose;
    static
    {
      strParenClose = VmUtil.strConst(")");
    }

    /**
     * R134A, R32 and R410A test slot.name == strIn, which compares references. The in slot is
     * recognized only if its name is this same StrRef object, not merely equal text. Mb4Regs
     * instead passes it to Str_n.startsWith.
     */
    public static StrRef strIn;
    static
    {
      strIn = VmUtil.strConst("in");
    }

    public static StrRef strOrder2301;
    static
    {
      strOrder2301 = VmUtil.strConst("2301");
    }

    /**
     * R32.changed compares slot names with this by reference, so a change of its inUnit selector
     * reruns the conversion.
     */
    public static StrRef strInUnit;
    static
    {
      strInUnit = VmUtil.strConst("inUnit");
    }

    public static StrRef strDash;
    static
    {
      strDash = VmUtil.strConst("-");
    }

    public static StrRef strOrder1032;
    static
    {
      strOrder1032 = VmUtil.strConst("1032");
    }

    /**
     * R32.changed and R410A.changed compare slot names with this by reference to rerun the
     * conversion when the output unit changes.
     */
    public static StrRef strOutUnit;
    static
    {
      strOutUnit = VmUtil.strConst("outUnit");
    }

    /**
     * R410A._iInit copies this text into its inUnit buffer after setting the buffer up with
     * _iInit(16).
     */
    public static StrRef strPsig;
    static
    {
      strPsig = VmUtil.strConst("psig");
    }

    public static StrRef strZero;
    static
    {
      strZero = VmUtil.strConst("0");
    }

    public static StrRef strDashedZeros;
    static
    {
      strDashedZeros = VmUtil.strConst("0000-0000");
    }

    public static StrRef strOrder0123;
    static
    {
      strOrder0123 = VmUtil.strConst("0123");
    }

    public static StrRef strOrder3210;
    static
    {
      strOrder3210 = VmUtil.strConst("3210");
    }

    public static StrRef strOut;
    static
    {
      strOut = VmUtil.strConst("out");
    }



    // The numbered names that S2Time, Time2S and toDouble (263 copies) read, with the 263 texts.
    public static StrRef str0 = VmUtil.strConst("in");
    /**
     * str0 to str9 repeat texts already held by the named fields above, for example str0 "in" and
     * str1 "outUnit". As field initializers after every static block, they are assigned last.
     * R134A, R32 and R410A compare against strIn, strOutUnit and strInUnit by reference. Using one
     * of these numbered fields there instead would match only if strConst returned the same object
     * for equal text.
     */
    public static StrRef str1 = VmUtil.strConst("outUnit");
    public static StrRef str2 = VmUtil.strConst("psig");
    public static StrRef str3 = VmUtil.strConst("inStart");
    public static StrRef str4 = VmUtil.strConst("inStop");
    public static StrRef str5 = VmUtil.strConst("");
    public static StrRef str6 = VmUtil.strConst("-");
    public static StrRef str7 = VmUtil.strConst("0");
    public static StrRef str8 = VmUtil.strConst("out");
    public static StrRef str9 = VmUtil.strConst("0000-0000");

}
