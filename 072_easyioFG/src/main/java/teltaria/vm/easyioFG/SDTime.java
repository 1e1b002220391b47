/*
 * Groups byte hour, minute and second fields; its init sets nothing.
 */
package teltaria.vm.easyioFG;

public class SDTime
{
  public byte hour;
  public byte minute;
  public byte second;

  public void _iInit()
  {
  }

}
