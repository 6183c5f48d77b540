/*
 * Wraps a list of ModelAttrBean attribute entries inside DataBean inside PropInfoEntity, and marks
 * all three levels Serializable so the whole tree can pass through Java serialization together.
 * Each ModelAttrBean pairs descriptive fields with a list of answer strings and a current
 * selection, which two accessor pairs share.
 */
package com.branelix.yimengzhilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the runtime derives one from the class shape, so adding,
 * removing or retyping a field makes earlier serialized copies fail to load.
 */
public class PropInfoEntity implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<PropInfoEntity.DataBean.ModelAttrBean> model_attr;

        public List<PropInfoEntity.DataBean.ModelAttrBean> getModel_attr() {
            return model_attr;
        }

        public void setModel_attr(List<PropInfoEntity.DataBean.ModelAttrBean> model_attr) {
            this.model_attr = model_attr;
        }

        public static class ModelAttrBean implements Serializable {
            /**
             * The declared type List is not itself Serializable; writing succeeds only when the
             * list object actually stored is, as ArrayList is, and otherwise throws
             * NotSerializableException.
             */
            private List<String> answers;
            private String currentSelect;
            private String field_name;
            private String field_value;
            private String id;
            private String name;
            private String search;
            private String type;
            private String value;

            public List<String> getAnswers() {
                return answers;
            }

            public String getCurrentSelect() {
                return currentSelect;
            }

            public String getField_name() {
                return field_name;
            }

            public String getField_value() {
                return field_value;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSearch() {
                return search;
            }

            public String getType() {
                return type;
            }

            public String getValue() {
                return value;
            }

            public void setAnswers(List<String> answers) {
                this.answers = answers;
            }

            /**
             * getCheckValue and setCheckValue read and write currentSelect, the same field as
             * getCurrentSelect and setCurrentSelect: after setCheckValue("2"), getCurrentSelect()
             * returns "2".
             */
            public String getCheckValue() {
                return currentSelect;
            }

            public void setCheckValue(String checkValue) {
                this.currentSelect = checkValue;
            }

            public void setCurrentSelect(String currentSelect) {
                this.currentSelect = currentSelect;
            }

            public void setField_name(String field_name) {
                this.field_name = field_name;
            }

            public void setField_value(String field_value) {
                this.field_value = field_value;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSearch(String search) {
                this.search = search;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
