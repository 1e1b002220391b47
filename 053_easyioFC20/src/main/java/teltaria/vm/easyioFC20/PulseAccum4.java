/*
 * Uses typePulseAccum4 and sets bAutoDelete when Check(this) is nonzero, so stop skips
 * unregistering.
 */
package teltaria.vm.easyioFC20;

/**
 * Pulse Accum Component
 */
public class PulseAccum4 extends PulseAccum{
  public void loaded()
  {
      if(Check(this) != 0){
          bAutoDelete=1;
      }  
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typePulseAccum4;
  }

}
