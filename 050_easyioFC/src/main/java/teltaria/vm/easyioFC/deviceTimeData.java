/*
 * Device clock reading that fcService.work copies, field by field, into its date and time slots.
 */
package teltaria.vm.easyioFC;

public class deviceTimeData
  extends fcData
{
  public short year;
  public short month;
  public short day;
  public short wday;
  public short hour;
  public short min;
  public short sec;

  public void _iInit()
  {
    super._iInit();
  }
}
