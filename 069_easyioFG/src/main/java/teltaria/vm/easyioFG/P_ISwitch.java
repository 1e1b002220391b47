/*
 * Integer switch block that, when one of its watched slots changes, forwards in1 or in2 to out
 * depending on s1, and writes nullValue instead of any value outside the nullMin to nullMax
 * window.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class P_ISwitch extends Component
{

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

   public void changed(Slot slot)
   {
      super.changed(slot);
      // Slot names are compared by reference with the KitConst strings, so only names starting
      // with KitConst.str10 or those exact constant instances trigger a recompute.
      if((Str_n.startsWith(slot.name, KitConst.str10, Sys.context)!=0)  || (((slot.name == KitConst.str12) ? (byte)1 : (byte)0)!=0) || (((slot.name==KitConst.str11) ? (byte)1 : (byte)0)!=0)) {
         // Any non-zero s1 picks in2; zero picks in1.
         int temp0 = ((s1 != 0) ? in2 : in1);
         // values outside [nullMin, nullMax] are replaced by nullValue
         if ((((temp0 > nullMax) ? (byte)1 : (byte)0)!=0) || (((temp0 < nullMin) ? (byte)1 : (byte)0)!=0)) {
            setInt(KitConst.slotP_ISwitch_out, nullValue);
         } else {
            setInt(KitConst.slotP_ISwitch_out, temp0);
         }
      }
   }

   public void _iInit()
   {
      super._iInit();
      type = KitConst.typeP_ISwitch;
      // With these defaults, a selected value of 150 or 0 writes 0 to out, while 42 passes through
      // unchanged.
      nullMin = 1;
      nullMax = 100;
      nullValue = 0;
   }
////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

   public int out;  // slot
   public byte s1;
   public int nullMin;
   public int nullMax;
   public int nullValue;
   public int in1;
   public int in2;
}
