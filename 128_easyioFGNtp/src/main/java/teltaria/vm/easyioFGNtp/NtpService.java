/*
 * Runs the parent's setup first, then replaces its type id, so this kit's type is the one that
 * remains.
 */
package teltaria.vm.easyioFGNtp;

/**
 * This kit's NtpService is the one of easyioFWNtp: the same slots and work, under this kit's type.
 */
public class NtpService extends teltaria.vm.easyioFWNtp.NtpService
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeNtpService;
  }
}
