package quanovel;

/**
 * <p>Equivalences:</p>
 * <ul>
 * <li><code>dxdt = eq1</code></li>
 * <li><code>dydt = eq2</code></li>
 * <li><code>dzdt = eq3</code></li>
 * </ul> 
 */
class RoesslerSystem implements QuanoVel3D {   
      /**
       * Parameters set once by the constructor; the derivative formulas read them on every call.
       */
      double b,c,a;
      /**
       * Cached results of the last first-derivative calls, read by the second-derivative methods.
       */
      double dxdt,dydt,dzdt;

      // The Rossler system

      public RoesslerSystem(double b0,double c0,double a0) {
          // Set the system parameters.
          b = b0;
          c = c0;
          a = a0;
      }

      public double dxdt(double x,double y,double z) {
          //Differential Equation 1
          dxdt = -y-z;
          return dxdt;
      }

      public double dydt(double x,double y,double z) {
          //Differential Equation 2
          dydt = x+(a*y);
          return dydt;
      }

      public double dzdt(double x,double y,double z) {
          //Differential Equation 3
          dzdt = b+((z)*(x-c));
          return dzdt;
      }


      // The second derivatives use the first derivatives stored by the last dxdt/dydt/dzdt calls.

      public double d2xd2t(double x,double y,double z) {
          //Derivative of Differential Equation 1
          return -dydt-dzdt;
      }

      /**
       * Uses cached dxdt and dydt, so call dxdt and dydt first with the same point or the result
       * mixes states.
       */
      public double d2yd2t(double x,double y,double z) {
          //Derivative of Differential Equation 2
          return dxdt+(a*dydt);
      }

      /**
       * Product rule on b+z*(x-c): needs dzdt and dxdt already computed for this point.
       */
      public double d2zd2t(double x,double y,double z) {
          //Derivative of Differential Equation 3
          return dzdt*(x-c)+(z*dxdt);
      }
}
