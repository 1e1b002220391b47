package teltaria.vm.easyioFWHvac;

/**
 * This kit's LeadLagCycles is the LeadLagCycles of easyioHvac: the same slots and work, under this kit's type.
 */
public class LeadLagCycles extends teltaria.vm.easyioHvac.LeadLagCycles
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeLeadLagCycles;
  }
}
