package com.pelsazo.ds.util;

/**
 * Name case conversion.
 */
public class CaseSupport {

    /** camelCase / PascalCase to snake_case: "payPlan" gives "pay_plan", "XMLFile" gives "xml_file". */
    public static String toSnakecase(String name) {
        return name.replaceAll("([A-Z]+)([A-Z][a-z])", "$1_$2")
                .replaceAll("([a-z0-9])([A-Z])", "$1_$2")
                .toLowerCase();
    }
}
