/*
 * Boolean inverter that recomputes out from in when a watched slot changes; nullOn can turn one of
 * the two results into the null value 2 instead.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class P_Not extends Component
{

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

   public void changed(Slot slot)
   {
      super.changed(slot);
      // The trigger set is names starting with KitConst.str10 or the exact KitConst.str11
      // instance, compared by reference.
      if((Str_n.startsWith(slot.name, KitConst.str10, Sys.context)!=0)  || (((slot.name==KitConst.str11) ? (byte)1 : (byte)0)!=0)) {
         // XOR with 1 flips 0 to 1 and 1 to 0.
         int temp1 = ((in ^ 1));
         // nullOn 1: false gives null (2); nullOn 2: true gives null (2)
         switch(nullOn-1){
         // Any nullOn other than 1 or 2, including the default 0, skips both cases and writes the
         // plain result through the default branch.
         case 0:
            if(((((temp1 ^ 1) != 0) ? (byte)1 : (byte)0)!=0)) {
               setBool(KitConst.slotP_Not_out, (byte)2);
            } else{
               setBool(KitConst.slotP_Not_out, (byte)temp1);
            }
         break;
         case 1:
            if((((temp1 !=0 ) ? (byte)1 : (byte)0)!=0)) {
               setBool(KitConst.slotP_Not_out, (byte)2);
            } else {
               setBool(KitConst.slotP_Not_out, (byte)temp1);
            }
         break;
         default:
            setBool(KitConst.slotP_Not_out, (byte)temp1);
         }



      }
   }

   public void _iInit()
   {
      super._iInit();
      type = KitConst.typeP_Not;
      nullOn = 0;
   }

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

   public byte out;  // slot
   public int nullOn;
   public static StrRef nullOnStr;
   public byte in;
}
