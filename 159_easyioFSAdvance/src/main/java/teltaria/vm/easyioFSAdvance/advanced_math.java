/*
 * Static float min and max over two or three values, plus a sign helper, used by the cycling code.
 */
package teltaria.vm.easyioFSAdvance;

public class advanced_math  {
	public static float max(float v1, float v2)
	{
	    // On ties or NaN comparisons min and max return the second argument.
	    return  ( (v1 > v2 ) ? 1 : 0 )!=0 ? v1 : v2;
	}

	public static float min(float v1, float v2)
	{
	    return  ( (v1 < v2 ) ? 1 : 0)!=0 ? v1 : v2;
	}

	public static float max3(float v1,float v2, float v3)
	{
	    return  (( v1 > v2 ) ? 1 : 0) != 0 ? ((( v1 > v3 ) ? 1 : 0) !=0 ? v1 : v3) : ((( v2 > v3 ) ? 1 : 0) !=0 ? v2 : v3);
	}

	public static float min3(float v1,float v2, float v3)
	{
	    return (( v1 < v2 ) ? 1 : 0) != 0 ? ((( v1 < v3 ) ? 1 : 0) !=0 ? v1 : v3) : ((( v2 < v3 ) ? 1 : 0) !=0 ? v2 : v3);
	}

	public static int sign(float v1)
	{
	    // sign(0) is -1, since only values above zero give 1.
	    return (( v1 > 0 ) ? 1 : 0) != 0 ? 1 : -1;					
	}                   
	public void _iInit()
	  {
	  } 
}
