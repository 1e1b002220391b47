/*
 * Groups a short year with byte month, day and weekday fields; its init sets nothing.
 */
package teltaria.vm.easyioFG;

public class SDDate
{
  public short year;
  public byte month;
  public byte day;
  public byte weekday;

  public void _iInit()
  {
  }

}
