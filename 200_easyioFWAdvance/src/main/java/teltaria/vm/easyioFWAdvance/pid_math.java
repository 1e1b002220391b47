package teltaria.vm.easyioFWAdvance;

/**
 * Static float max and min helpers for two or three values.
 */
public class pid_math {

	public static float max(float f1, float f2)
{
  // If f1 is NaN the comparison is false, so the result is f2: max(NaN, 3) gives 3.
  return (f1>f2?1:0)!=0 ?f1:f2;
}

	public static float min(float f1, float f2)
{
  return (f1<f2?1:0)!=0 ?f1:f2;
}

	public static float max3(float f1, float f2, float f3)
{
  return (f1>f2?1:0)!=0 ?((f1>f3?1:0)!=0?f1:f3):((f2>f3?1:0)!=0?f2:f3);
}

	public static float min3(float f1, float f2, float f3)
{
  return (f1<f2?1:0)!=0 ?((f1<f3?1:0)!=0?f1:f3):((f2<f3?1:0)!=0?f2:f3);
}
	public void _iInit()				// Initialize / constructor
  {
  }
}
