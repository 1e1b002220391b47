/*
 * Provides a static bootstrap entry point whose body is empty, so calling it does nothing.
 */
package teltaria.vm.easyio30pRegs;

////////////////////////////////////////////////////////////////
// Easyio30pRegs
////////////////////////////////////////////////////////////////

/**
 * JsvmBootstrap
 */
public class JsvmBootstrap
{
	public static void bootstrap() 
	{
	}

} // JsvmBootstrap
