package quanovel;

/**
 * A three-dimensional system's first and second time derivatives at a point.
 */
public interface QuanoVel3D {
      double dxdt(double x,double y,double z);
      double dydt(double x,double y,double z);
      double dzdt(double x,double y,double z);
      /**
       * Callers call the three first derivatives at the same point before these.
       */
      double d2xd2t(double x,double y,double z);
      double d2yd2t(double x,double y,double z);
      double d2zd2t(double x,double y,double z);
}
