package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set integer for Stage.flexType 
*/
public final class Acc_Stage_flexType extends SlotAccessor
{
/*
*Returns Integer valuue of Stage_flexType
   */
  public final int getInt(Object obj)
  {
    // The byte is widened as unsigned, so reads fall in 0..255: stored -1 reads back as 255.
    // setInt keeps only the low 8 bits, so 300 is stored as 44.
    int val = ((Stage)obj).flexType & 0xFF;
    return val;
  }
/*
*Sets the Integer valuue of Stage_flexType
   */
  public final void setInt(Object obj, int val)
  {
    ((Stage)obj).flexType = (byte)val;
  }
}
