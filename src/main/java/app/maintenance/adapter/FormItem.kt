package app.maintenance.adapter

/**
 * One row of a form: its title, the hint of its empty field and what the user entered (content).
 * A picked row keeps the id of the picked entry in typeId.
 */
class FormItem(var content: String?, val hint: String?, val title: String?) {
    var typeId: Long? = null
}
