/*
 * Serializable holder for one list of ProvinceBean objects, reached only through its plain getter
 * and setter.
 */
package com.garlevik.ui.activity.shop.shopDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class ProiceAllBean implements Serializable {

        private ArrayList<ProvinceBean> list;

         public ArrayList<ProvinceBean> getList(){

          return list;
         }

         public void setList(ArrayList<ProvinceBean> list){

          this.list = list;
         }

}
