package teltaria.vm.easyio;

/**
 * SDDateTime - date and time fields
 */
public class SDDateTime
{
  //date
  public short year;
  public byte month;
  public byte  day;
  public byte  weekday;
  //time
  public byte hour;
  public byte minute;
  public byte second;

  /**
   * Sets nothing, so all fields keep their default of zero.
   */
  public void _iInit ()  {}
}
