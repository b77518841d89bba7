/*
 * Maps each member role to its one-letter memType string.
 */
package com.quariria.data.model

enum class MemberType(val memType : String)  {
    MANAGER("p"), //운영자
    MEMBER("v") //일반
}
