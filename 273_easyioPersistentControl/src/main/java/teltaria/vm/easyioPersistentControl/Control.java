package teltaria.vm.easyioPersistentControl;

/**
 * Holds no state, and its _iInit initialiser has an empty body.
 */
public class Control 
{

  public void _iInit()
  {
  }
}
