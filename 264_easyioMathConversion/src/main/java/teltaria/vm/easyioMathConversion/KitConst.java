package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Kit;

public class KitConst
{

////////////////////////
//// initReflect ////
////////////////////////

  static void initReflect()
  {
  }

/////////////////////////////
//// Static Fields //////////
/////////////////////////////

  public static Kit kit;
  public static String[] tests;

//////////////////////////
//// Static Methods///////
//////////////////////////

  static
  {
    initReflect();
    initTests();
  }

  static void initTests()
  {
    // Empty array rather than null, so callers can loop over tests without a null check.
    tests = new String[0];
  }

}
