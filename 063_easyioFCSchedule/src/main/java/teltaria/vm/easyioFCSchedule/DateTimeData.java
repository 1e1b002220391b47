/*
 * Record of seven float date-time fields that DateTime.execute copies into its slots after a
 * successful getData.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.easyioFC.fcData;

public class DateTimeData
  extends fcData
{

  public float year;

  public float month;

  public float day;

  public float wday;

  public float hour;

  public float min;

  public float sec;

  public void _iInit()
  {
    super._iInit();
  }
}
