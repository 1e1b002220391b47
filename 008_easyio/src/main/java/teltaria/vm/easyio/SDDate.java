/*
 * Plain date record; year is a short, other fields single bytes.
 */
package teltaria.vm.easyio;

/**
 * SDDate - date fields
 */
public class SDDate
{
  public short year;
  public byte month;
  public byte  day;
  public byte  weekday;

  public void _iInit ()  {}
}
