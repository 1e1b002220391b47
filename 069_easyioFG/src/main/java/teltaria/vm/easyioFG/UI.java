package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

/**
 * Input channel reader: gives a scaled value, a pulse count or a digital state, each read through
 * Lib_n native calls.
 */
public class UI extends Component
{

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

   public void execute()
   {
      // channel 0 means no input: clear both outputs
      if((((channel & 0xFF )==0)?(byte)1 : (byte)0)!=0)
      {
         setFloat(KitConst.slotUI_out, (float)0);
         setBool(KitConst.slotUI_digitalOut, (byte)0);
      }else{

         // Masking with 0xFF reads the byte as unsigned, so a channel stored as -56 is passed as
         // 200.
         param1.In1 = (channel & 0xFF);
         param1.In2 = (inputType & 0xFF);
         Lib_n.CallFunc(19, param1, Sys.context);
         if (((inputType & 0xFF) == 3 ? (byte)1 : (byte)0)!=0)  // pulse count input
         {
            // raw counter went backwards: it wrapped, so carry the previous span
            if ((lastParamOut > (long)param1.Out ? (byte)1 : (byte)0)!=0) 
               rollOver += (lastParamOut+1);
            
            // With pulseStart 100 and pulseOffset 50, raw 130 gives 80; after a wrap from 999 to
            // 5, rollOver is 1000 and the count goes on at 955.
            setLong(KitConst.slotUI_pulseOut,(long)param1.Out - pulseStart +pulseOffset + rollOver);
            
            // Kept for the wrap check on the next execute.
            lastParamOut = (long)param1.Out;
            setFloat(KitConst.slotUI_out, (float)0);
         }
         else //  for all the other input types:
         {
            // Raw 250 with scaling 0.1 and offset 2 gives 27.
            setFloat(KitConst.slotUI_out, (float)(param1.Out * scaling + offset));
         }
         param2.In1 = (channel & 0xFF);
         Lib_n.CallFunc(20, param2, Sys.context);
         // Inverted: a nonzero native result gives digitalOut 0.
         setBool(KitConst.slotUI_digitalOut, (((param2.Out !=0 ) ? (byte)1 : (byte)0)!=0 ? (byte)0 : (byte)1));
      }   
   }

   /**
    * Takes the current raw count as the zero point and keeps the stored pulseOut as offset, so the
    * count carries on from its saved value.
    */
   public void start()
   {
      if (((inputType & 0xFF) == 3 ? (byte)1 : (byte)0)!=0)  // pulse count input
      {
         param1.In1 = (channel & 0xFF);
         param1.In2 = (inputType & 0xFF);
         Lib_n.CallFunc(19, param1, Sys.context);
         pulseStart = (long)param1.Out;
         pulseOffset = pulseOut;
         rollOver =0;
      }
      else
         pulseStart = 0;
   }
   
   /**
    * Restarts the pulse count at 0 from the current raw reading.
    */
   public void reset()
   {
      param1.In1 = (channel & 0xFF);
      param1.In2 = (inputType & 0xFF);
      Lib_n.CallFunc(19, param1, Sys.context);
      pulseStart = (long)param1.Out;
      pulseOffset = 0;
      rollOver =0;
   }
   
   /**
    * Restarts the pulse count at offset from the current raw reading.
    */
   public void setOffset(long offset)
   {
      param1.In1 = (channel & 0xFF);
      param1.In2 = (inputType & 0xFF);
      Lib_n.CallFunc(19, param1, Sys.context);
      pulseStart = (long)param1.Out;
      pulseOffset = offset;
      rollOver =0;
   }      

   public void _iInit()
   {
      super._iInit();
      type = KitConst.typeUI;
      inputType = 2;
      scaling = 1;
      offset = 0;
      param1._iInit();
      param2._iInit();
   }

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

   public byte inputType;
   public static StrRef uiTypeRange;
   public float scaling;
   public float offset;
   public float out;  // slot
   public byte digitalOut;  // slot
   public long pulseOut;  // slot
   public long lastParamOut;
   public long pulseStart;
   public long pulseOffset;
   public long rollOver;
   public byte channel;
   public static StrRef channelRange;
   public Param_Ints_Float param1 = new Param_Ints_Float();
   public Param_Ints_Int param2 = new Param_Ints_Int();
}
