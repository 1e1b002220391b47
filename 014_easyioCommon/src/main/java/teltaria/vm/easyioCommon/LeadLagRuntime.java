/*
 * _iInit keeps the easyioHvac setup and then overwrites the type with this kit's
 * typeLeadLagRuntime.
 */
package teltaria.vm.easyioCommon;

/**
 * This kit's LeadLagRuntime is the LeadLagRuntime of easyioHvac: the same slots and work, under this kit's type.
 */
public class LeadLagRuntime extends teltaria.vm.easyioHvac.LeadLagRuntime
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeLeadLagRuntime;
  }
}
