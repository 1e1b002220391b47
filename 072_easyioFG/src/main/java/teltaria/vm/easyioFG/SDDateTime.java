/*
 * Groups date fields with byte hour, minute and second fields; its init sets nothing.
 */
package teltaria.vm.easyioFG;

public class SDDateTime
{
  public short year;
  public byte month;
  public byte day;
  public byte weekday;
  public byte hour;
  public byte minute;
  public byte second;

  public void _iInit()
  {
  }

}
