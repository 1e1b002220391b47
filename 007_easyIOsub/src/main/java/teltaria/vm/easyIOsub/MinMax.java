/*
 * Tracks the lowest and highest in since the last restart, writing them to minOut and maxOut each
 * scan; start, reset or a held nonzero r restarts, seeding both outputs with the current input.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.sys.Component;

public class MinMax
  extends Component
{

////////////////////////////////////////////////////////////////
// Runtime Properties
////////////////////////////////////////////////////////////////

  /**
   * Min Out
   */
  public float minOut;

  /**
   * Max Out
   */
  public float maxOut;

  /**
   * In
   */
  public float in;
  
  /**
   * R
   */
  public byte r;


  /**
   * Constructor
   */
  public MinMax()
  {
  }

  /**
   * Restart tracking from the next input.
   */
  public void reset()
  {
    first = 1;
  }

  public void start()
  {
    reset();
  }

  /**
   * Calculate main application
   */
  public void execute() 
  {
    // While r stays nonzero this reseeds every scan, so both outputs simply follow in.
    if (r != 0) first = 1;
    
    if (first != 0)
    {
      setFloat(KitConst.slotMinMax_minOut, in);
      setFloat(KitConst.slotMinMax_maxOut, in);
      first = 0;
    }
    else
    {    
      // Inputs 5, 3, 8 after a restart give minOut 5, 3, 3 and maxOut 5, 5, 8.
      setFloat(KitConst.slotMinMax_minOut, (in < minOut) ? in : minOut);
      setFloat(KitConst.slotMinMax_maxOut, (in > maxOut) ? in : maxOut);
    }
  }

  //////////////////////////////////////////////////////////////
  // Transient Properties
  //////////////////////////////////////////////////////////////

  public byte first;
 
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeMinMax;
  }
}
