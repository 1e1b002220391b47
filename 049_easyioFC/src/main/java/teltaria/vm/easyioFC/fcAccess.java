package teltaria.vm.easyioFC;

public class fcAccess
{
  /**
   * Holds no state, so there is nothing to initialize.
   */
  public void _iInit() {}
}
