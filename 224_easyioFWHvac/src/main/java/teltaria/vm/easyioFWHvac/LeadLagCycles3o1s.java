/*
 * Keeps all of easyioHvac's LeadLagCycles_3o1s behavior and sets this kit's type id once the
 * parent has initialized.
 */
package teltaria.vm.easyioFWHvac;

/**
 * This kit's LeadLagCycles3o1s is easyioHvac's LeadLagCycles_3o1s: the same slots and work, under
 * this kit's type.
 */
public class LeadLagCycles3o1s extends teltaria.vm.easyioHvac.LeadLagCycles_3o1s
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeLeadLagCycles3o1s;
  }
}
