package teltaria.vm.easyio;

/**
 * SDTime - time of day fields
 */
public class SDTime
{
  public byte hour;
  public byte minute;
  public byte second;

  /**
   * Sets nothing, so all fields keep their default of zero.
   */
  public void _iInit ()  {}
}
