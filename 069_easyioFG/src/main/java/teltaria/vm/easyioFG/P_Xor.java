/*
 * Two-input boolean XOR that recomputes out when a watched slot changes; nullOn can replace the
 * false or the true result with the null value 2, as in the inverter and OR blocks.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class P_Xor extends Component
{

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

   public void changed(Slot slot)
   {
      super.changed(slot);
      if((Str_n.startsWith(slot.name, KitConst.str10, Sys.context)!=0)  || (((slot.name==KitConst.str11) ? (byte)1 : (byte)0)!=0)) {
         // Bitwise XOR: inputs 1 and 0 give 1, and equal inputs give 0.
         int temp1 = ((in1 ^ in2));
         // nullOn 1: false gives null (2); nullOn 2: true gives null (2)
         switch(nullOn-1){
         // Example: in1 1 and in2 1 give 0. nullOn 1 turns that into 2, while nullOn 2 leaves it
         // as 0.
         case 0:
            if(((((temp1 ^ 1) != 0) ? (byte)1 : (byte)0)!=0)) {
               setBool(KitConst.slotP_Xor_out, (byte)2);
            } else{
               setBool(KitConst.slotP_Xor_out, (byte)temp1);
            }
         break;
         case 1:
            if((((temp1 !=0 ) ? (byte)1 : (byte)0)!=0)) {
               setBool(KitConst.slotP_Xor_out, (byte)2);
            } else {
               setBool(KitConst.slotP_Xor_out, (byte)temp1);
            }
         break;
         default:
            setBool(KitConst.slotP_Xor_out, (byte)temp1);
         }
      }
   }

   public void _iInit()
   {
      super._iInit();
      type = KitConst.typeP_Xor;
      // nullOn starts at 0, so out is the plain XOR until it is configured.
      nullOn = 0;
   }

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

   public byte out;  // slot
   public int nullOn;
   public static StrRef nullOnStr;
   public byte in1;
   public byte in2;
}
